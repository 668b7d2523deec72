/*
 * Contract for the publish-screen host that branded-content code reads text, extras and the edit
 * model from, and drives publish, loading and mention state through. BrandedContentLauncher casts
 * a scene host's dependency to it and reads only the publish title.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

public interface PublishBrandedContentHost extends PublishHost {
	MutableLiveData<Boolean> getToggleLiveData();

	Fragment getFragment();

	String getPublishText();

	String getPublishTitle();

	List<AVTextExtraStruct> getTextExtras();

	void setPublishEnabled(boolean enabled);

	void setLoading(boolean loading);

	void setShowMention(boolean show);

	VideoPublishEditModel getEditModel();

	void refreshPublishState();

	void getDelegate();

	boolean isCommerceMode();
}
