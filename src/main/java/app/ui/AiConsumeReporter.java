/*
 * One-argument callback that takes a layer info and reports an "ai_consume" event. The event joins
 * the layer's duration with the theme, media list, edit model, source, index and NLE model
 * captured when the callback was built.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.autocut.AutoCutHelper;
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiConsumeReporter extends Lambda implements Function1 {
    public final AutoCutThemeData themeData;
    public final List<AutoCutMediaModel> mediaList;
    public final AutoCutComponent2 component;
    public final AutoCutSource source;
    public final int index;
    public final NLEModel model;

    public AiConsumeReporter(AutoCutThemeData autoCutThemeData, List<AutoCutMediaModel> list, AutoCutComponent2 autoCutComponent2, AutoCutSource sourceFromOrdinal, int i, NLEModel nLEModel) {
        // Declares an arity of one for the Lambda base, matching invoke(Object).
        super(1);
        this.themeData = autoCutThemeData;
        this.mediaList = list;
        this.component = autoCutComponent2;
        this.source = sourceFromOrdinal;
        this.index = i;
        this.model = nLEModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an AutoCutLayerInfo; any other type throws ClassCastException.
        long duration = ((AutoCutLayerInfo) obj).duration;
        String musicId = this.themeData.musicId;
        List<AutoCutMediaModel> list = this.mediaList;
        // The template flag is true only for non-null, non-empty templateData. The page name is
        // the fixed "video_edit_page", and the fourth argument is null.
        AutoCutLauncher.report("ai_consume", duration, musicId, null, list, "video_edit_page", this.component.getEditModel().mShootWay, this.component.getEditModel().getCreationId(), AutoCutHelper.describeTemplate(this.component.getEditModel().creativeModel.autoCutModel, this.source, this.index), this.themeData.templateType, this.themeData.templateData != null && this.themeData.templateData.length() > 0, FeatureCodeParser.getFeatureCodes(this.model));
        return Unit.INSTANCE;
    }
}
