/*
 * Publish host for mention-related code, adding three Boolean LiveData streams, the fragment, the
 * edit model and whether general music is in use.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public interface PublishMentionHost extends PublishHost {
	MutableLiveData<Boolean> getToggleLiveData();

	MutableLiveData<Boolean> getCommerceLiveData();

	MutableLiveData<Boolean> getBcLiveData();

	Fragment getFragment();

	VideoPublishEditModel getEditModel();

	boolean isGeneralMusic();
}
