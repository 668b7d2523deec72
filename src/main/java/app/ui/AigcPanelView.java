/*
 * A contract for a generation panel. It covers starting generation, applying a style prompt,
 * setting the title, mode, position, count, parameter and prompt, and showing, resetting or
 * dismissing the panel. Ready, checked, error, loading, enabled and tag-list streams are read
 * through LiveDataSourceAdapter.
 */
package app.ui;

import com.bytedance.als.StateHolder;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParam;
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.StylePrompt;

import java.util.List;

public interface AigcPanelView extends ComponentMarker {
    void generate();

    String getEnterSource();

    void applyStyle(StylePrompt stylePrompt, String title, String prompt, Integer id);

    LiveDataSourceAdapter<Boolean> observeReady();

    LiveDataSourceAdapter<Boolean> observeChecked();

    LiveDataSourceAdapter<String> observeError();

    LiveDataSourceAdapter<Boolean> observeLoading();

    boolean isBusy();

    void setTitle(String param);

    /**
     * The callee sets the meaning of the five trailing booleans and the two strings, so match
     * their order exactly at each call.
     */
    void showGenerate(CreationType param1, String param2, String param3, boolean param4, boolean param5, boolean param6, boolean param7, boolean param8);

    void setVisible(boolean param);

    void setCount(int param);

    boolean isActive();

    void addTag(String tag);

    LiveDataSourceAdapter<List<String>> observeTagList();

    void reset();

    void setMode(int mode);

    void setParam(AIGCGenerationParam param);

    void dismiss();

    void setPrompt(String promptx);

    boolean isExpanded();

    void setPosition(int position);

    /**
     * Unlike the other observe methods, this one returns a StateHolder rather than a
     * LiveDataSourceAdapter.
     */
    StateHolder<List<String>> observeTags();

    LiveDataSourceAdapter<Boolean> observeEnabled();
    void restoreParam(AIGCGenerationParam param);
    void showTags(List<String> tags, String title, boolean showDetailPanel, boolean showManage);
}
