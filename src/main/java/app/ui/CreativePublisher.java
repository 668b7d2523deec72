/*
 * Contract for publishing, either with a selected media list and creative info or without media,
 * reporting through a PublishCallback, plus an exit call.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CreativePublisher extends ComponentMarker {
    void publishWithMedia(String str, TemplateType templateType, String str2, String str3, List<? extends MediaModel> list, CreativeInfo creativeInfo, int i, MobParams mobParams, PublishCallback publishCallback);

    /**
     * Unlike publishWithMedia, this takes no media list or creative info but accepts an extra
     * Function0 callback.
     */
    void submitPost(String str, TemplateType templateType, String str2, String str3, MobParams mobParams, PublishCallback publishCallback, Function0<Unit> function0);

    void exit();
}
