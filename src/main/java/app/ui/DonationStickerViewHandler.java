/*
 * Compile-side component for donation stickers. It creates the on-screen DonationStickerView,
 * names the PNG file the sticker compiles to under a base directory, and resizes a model by
 * copying it. createView fills the supporting-organisation text from the model's name, then
 * launches DonationStickerCompileCoroutine with the model and the new view.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

public final class DonationStickerViewHandler extends StickerCompileComponent {

    public final Context context;
    public final String basePath;

    @Override
    public final String getCompilePath(StickerModel stickerModel) {
        // The path joins the base path and the model id. For example, base "/cache" with id 12
        // gives "/cache/donation_sticker/12.png", so two models sharing an id map to the same
        // file.
        DonationStickerModel model = (DonationStickerModel) stickerModel;
        StringBuilder builder = StringBuilderUtils.newBuilder();
        StringBuilder compilePath = builder.append(basePath)
                .append("/donation_sticker/")
                .append(model.getId())
                .append(".png");
        return StringBuilderUtils.build(compilePath);
    }

    @Override
    public final View createView(StickerModel stickerModel) {
        DonationStickerModel model = (DonationStickerModel) stickerModel;
        DonationStickerView view = new DonationStickerView(context);
        view.init();
        // The model name is the only format argument for the string resource. Arrays.copyOf with
        // length 1 yields a new one-element array holding it.
        view.getSupportOrgText().setText(
                ViewUtils2.format(
                        view.getContext().getString(R.string.he0),
                        Arrays.copyOf(new Object[]{model.getName()}, 1)
                )
        );
        // The coroutine receives the same view instance that is returned just after the launch
        // call.
        CoroutineLauncher4.launch(new DonationStickerCompileCoroutine(model, view, null));
        return view;
    }

    @Override
    public final StickerType4 getStickerType() {
        return StickerType4.DONATION;
    }

    @Override
    public final StickerModel copyWithSize(StickerModel src, int width, int height) {
        // Only width and height are replaced. Every other base field and all donation fields pass
        // through unchanged. For example, a 100 by 50 sticker copied with 200 and 80 keeps its id,
        // position, rotation and timing but becomes 200 by 80.
        DonationStickerModel model = (DonationStickerModel) src;
        BaseStickerModel baseStickerModel = model.getBaseStickerModel();
        return model.copy(
                baseStickerModel.copy(
                        baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type, baseStickerModel.left,
                        baseStickerModel.top, baseStickerModel.centerX, baseStickerModel.centerY,
                        width, height,
                        baseStickerModel.containerLeft, baseStickerModel.containerTop, baseStickerModel.containerWidth,
                        baseStickerModel.containerHeight, baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed,
                        baseStickerModel.compilePath, baseStickerModel.centerXInVideo, baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo,
                        baseStickerModel.heightInVideo, baseStickerModel.translateX, baseStickerModel.translateY, baseStickerModel.scale,
                        baseStickerModel.rotation, baseStickerModel.startTime, baseStickerModel.endTime, baseStickerModel.isManuallyClipped,
                        baseStickerModel.uiStartTime, baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha,
                        baseStickerModel.highlightState, baseStickerModel.stickerSource, baseStickerModel.keyframes, baseStickerModel.enableNLEChange
                ),
                model.visible, model.clickable,
                model.name,
                model.iconUri,
                model.donateLink,
                model.addTime,
                model.orgId,
                model.orgType,
                model.fundraiserId
        );
    }

    public DonationStickerViewHandler(Context context, String basePath, CompileParams compileParams2) {
        // The context is kept here as well as passed to the base, because createView builds the
        // view from it.
        super(context, compileParams2);
        this.context = context;
        this.basePath = basePath;
    }
}
