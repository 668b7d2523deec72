/*
 * Builds and returns a fresh object from class e each time invoke runs. It sets the flags LJIIJ
 * and LJIIJJI to true, pairs one serializer or deserializer with its target class in each LIZJ
 * call, then returns what LIZ yields. Two pairings depend on runtime switches, so the result can
 * differ between calls if those switch values change. QuoteMode, Controlled and
 * AITheaterGenerationModel each get both a serializer and a deserializer, in two separate LIZJ
 * calls.
 */
package app.ui;

import com.bytedance.tiktok.creationmodel.nano.core.Controlled;
import com.bytedance.tiktok.creationmodel.nano.core.ControlledModelDeserializer;
import com.bytedance.tiktok.creationmodel.nano.core.ControlledModelSerializer;
import com.google.gson.e;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData;
import com.ss.android.ugc.aweme.dmt_integration.typeadapter.AVUploadSaveModelDeserializer;
import com.ss.android.ugc.aweme.dmt_integration.typeadapter.BackgroundVideoDeserializer;
import com.ss.android.ugc.aweme.dmt_integration.typeadapter.EditPreviewInfoDeserializer;
import com.ss.android.ugc.aweme.dmt_integration.typeadapter.EditVideoSegmentDeserializer;
import com.ss.android.ugc.aweme.dmt_integration.typeadapter.EffectDeserializer;
import com.ss.android.ugc.aweme.dmt_integration.typeadapter.ImportVideoInfoDeserializer;
import com.ss.android.ugc.aweme.dmt_integration.typeadapter.MultiEditVideoRecordDataDeserializer;
import com.ss.android.ugc.aweme.dmt_integration.typeadapter.MultiEditVideoSegmentRecordDataDeserializer;
import com.ss.android.ugc.aweme.dmt_integration.typeadapter.MvCreateVideoDataDeserializer;
import com.ss.android.ugc.aweme.dmt_integration.typeadapter.MvSourceItemInfoDeserializer;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextPair;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextPairDeserializer;
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleDataDeserializer;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteModeDeserializer;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteModeSerializer;
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData;
import com.ss.android.ugc.aweme.mvtheme.MvSourceItemInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.model.AVUploadSaveModel;
import com.ss.android.ugc.aweme.sticker.model.BackgroundVideo;
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel;
import com.ss.android.ugc.aweme.theater.model.AITheaterGenerationModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tools.type_adapter.BooleanAsIntTypeAdapter;

import kotlin.jvm.functions.Function0;

public final class CreationGsonFactory extends LambdaBase implements Function0 {
    public CreationGsonFactory() {
        super(0);
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AITheaterCreationModel.Companion companion = AITheaterCreationModel.Companion;

        // A new e is made per call, so nothing configured here is shared between results.
        e gsonBuilder = new e();
        gsonBuilder.LJIIJ = true;
        // Each LIZJ call below passes an adapter object first and the target class second.
        gsonBuilder.LIZJ(new MultiEditVideoSegmentRecordDataDeserializer(), MultiEditVideoSegmentRecordData.class);
        gsonBuilder.LIZJ(new EditVideoSegmentDeserializer(), EditVideoSegment.class);
        gsonBuilder.LIZJ(new ImportVideoInfoDeserializer(), ImportVideoInfo.class);
        gsonBuilder.LIZJ(new MultiEditVideoRecordDataDeserializer(), MultiEditVideoRecordData.class);
        gsonBuilder.LIZJ(new MvCreateVideoDataDeserializer(), MvCreateVideoData.class);

        gsonBuilder.LIZJ(new EditPreviewInfoDeserializer(), EditPreviewInfo.class);
        gsonBuilder.LIZJ(new AVUploadSaveModelDeserializer(), AVUploadSaveModel.class);
        gsonBuilder.LIZJ(new MvSourceItemInfoDeserializer(), MvSourceItemInfo.class);
        gsonBuilder.LIZJ(new BackgroundVideoDeserializer(), BackgroundVideo.class);
        // Integer.TYPE is the primitive int class, a different Class object from Integer.class, so
        // this pairing targets int rather than the boxed Integer.
        gsonBuilder.LIZJ(new BooleanAsIntTypeAdapter(), Integer.TYPE);

        // Text sticker pairs and font style data are paired unconditionally, like every pairing up
        // to this point.
        gsonBuilder.LIZJ(new TextStickerTextPairDeserializer(), TextStickerTextPair.class);
        gsonBuilder.LIZJ(new TextFontStyleDataDeserializer(), TextFontStyleData.class);

        // The switch value is cast to Boolean and unboxed. QuoteMode gets its serializer and
        // deserializer only when it is true, and neither otherwise.
        if (((Boolean) ImQuoteModeSerializeDeserializeHolder.enabled.getValue()).booleanValue()) {
            gsonBuilder.LIZJ(new QuoteModeSerializer(), QuoteMode.class);
            gsonBuilder.LIZJ(new QuoteModeDeserializer(), QuoteMode.class);
        }

        // Effect gets its deserializer only when this switch is true.
        if (((Boolean) EffectFeature.enabled.getValue()).booleanValue()) {
            gsonBuilder.LIZJ(new EffectDeserializer(), Effect.class);
        }

        gsonBuilder.LJIIJJI = true;
        gsonBuilder.LIZJ(new ControlledModelSerializer(), Controlled.class);
        gsonBuilder.LIZJ(new ControlledModelDeserializer(), Controlled.class);

        // getClass is called only to dereference companion and its result is discarded, so a null
        // companion throws here before the last two pairings are made.
        companion.getClass();

        gsonBuilder.LIZJ(new AITheaterCreationModel.Companion.AITheaterGenerationModelDeserializer(), AITheaterGenerationModel.class);
        gsonBuilder.LIZJ(new AITheaterCreationModel.Companion.AITheaterGenerationModelSerializer(), AITheaterGenerationModel.class);

        // Returns the result of LIZ unchanged, typed here as Object.
        return gsonBuilder.LIZ();
    }
}
