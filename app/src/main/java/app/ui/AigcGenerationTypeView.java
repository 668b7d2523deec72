/*
 * Component contract for the selected generation type, readable directly or observed through
 * LiveData, with setters for the type and an enabled flag.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;

public interface AigcGenerationTypeView extends ComponentMarker {
    AIGenerationType getSelectedGenerationType();

    MutableLiveData<AIGenerationType> getSelectedGenerationTypeLiveData();

    void setEnableState(boolean enabled);

    void setSelectedGenerationType(AIGenerationType aIGenerationType);
}
