/*
 * Runs as a coroutine body that walks a CampaignRechargeMetaData and hands each image it finds to
 * ImagePreloader4.preload, returning Unit. invoke builds a fresh task through create with the
 * caller's continuation, then runs invokeSuspend on it at once. Each run works on its own instance
 * bound to the same metadata. The walk never suspends and visits, in order, the panel background,
 * the recharge and exchange banner icons, and the image pieces of the title, subtitle and both
 * button texts. A null at any level skips only that path, and TraceLogger marks begin and end
 * around the walk.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.api.revenue.strategy.touchpoint.model.CampaignRechargeMetaData;
import com.bytedance.android.livesdk.model.message.common.Text;
import com.bytedance.android.livesdk.model.message.common.TextPiece;
import com.bytedance.android.livesdk.model.message.common.TextPieceImage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import webcast.data.FirstRechargeModel;
import webcast.data.TouchPointBackground;
import webcast.data.TouchPointTitle;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.touchpoint.TouchPointCommonUtilsKt$preloadImages$1", f = "TouchPointCommonUtils.kt", l = {}, m = "invokeSuspend")
public final class CampaignImagePreloadTask extends SuspendLambda implements Function2 {

    // Captured at construction and passed unchanged to every copy create makes; it is only read.
    public final CampaignRechargeMetaData $metaData;

    // The scope argument only reaches create, which ignores it; the cast continuation becomes the
    // new task's completion, and the walk runs with Unit as the resume value.
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CampaignImagePreloadTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 given to the super constructor matches Function2, the two-argument invoke above.
    public CampaignImagePreloadTask(CampaignRechargeMetaData metaData, Continuation<? super CampaignImagePreloadTask> continuation) {
        super(2, (Continuation) continuation);
        this.$metaData = metaData;
    }

    // Returns a new task rather than this one, so separate launches never share coroutine state.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CampaignImagePreloadTask campaignImagePreloadTask = new CampaignImagePreloadTask(this.$metaData, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) campaignImagePreloadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Text titleText;
        List<TextPiece> pieces;
        List<TextPiece> pieces2;
        TraceLogger.begin("TouchPointCommonUtilsKt@d5f2.preloadImages$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows when the task is resumed with a failure result, so no image is
        // preloaded in that case.
        ResultKt.throwOnFailure(obj);
        // The background counts only when both panelBg and its image are set.
        TouchPointBackground touchPointBackground = this.$metaData.panelBg;
        if (touchPointBackground != null) {
            ImageModel imageModel = touchPointBackground.image;
            if (imageModel != null) {
                ImagePreloader4.preload(imageModel);
            }
        }
        // Each banner icon is preloaded in list order; a null list skips the loop, and a banner
        // with no icon is passed over without stopping the rest. preload is called once per
        // occurrence, so a repeated icon is passed again.
        List<FirstRechargeModel.RechargeActivityBanner> rechargeBanners = this.$metaData.rechargeBanners;
        if (rechargeBanners != null) {
            for (FirstRechargeModel.RechargeActivityBanner rechargeActivityBanner : rechargeBanners) {
                ImageModel imageModel2 = rechargeActivityBanner.icon;
                if (imageModel2 != null) {
                    ImagePreloader4.preload(imageModel2);
                }
            }
        }
        // Exchange banners share the banner type and get the same per-icon treatment.
        List<FirstRechargeModel.RechargeActivityBanner> exchangeBanners2 = this.$metaData.exchangeBanners;
        if (exchangeBanners2 != null) {
            for (FirstRechargeModel.RechargeActivityBanner rechargeActivityBanner2 : exchangeBanners2) {
                ImageModel imageModel3 = rechargeActivityBanner2.icon;
                if (imageModel3 != null) {
                    ImagePreloader4.preload(imageModel3);
                }
            }
        }
        // The title path needs title, its text and the pieces list all non-null. Only pieces whose
        // imageValue and its imageModel are set yield a preload, so plain text pieces are skipped;
        // for example, pieces [text, image, text] give one call.
        TouchPointTitle touchPointTitle = this.$metaData.title;
        if (!(touchPointTitle == null || (titleText = touchPointTitle.text) == null || (pieces = titleText.pieces) == null)) {
            for (TextPiece textPiece : pieces) {
                TextPieceImage textPieceImage = textPiece.imageValue;
                if (textPieceImage != null) {
                    ImageModel imageModel4 = textPieceImage.imageModel;
                    if (imageModel4 != null) {
                        ImagePreloader4.preload(imageModel4);
                    }
                }
            }
        }
        // The subtitle reuses the titleText and pieces locals, but each is reassigned inside the
        // condition before use, so values from the title path never carry over.
        TouchPointTitle touchPointTitle2 = this.$metaData.subTitle;
        if (!(touchPointTitle2 == null || (titleText = touchPointTitle2.text) == null || (pieces = titleText.pieces) == null)) {
            for (TextPiece textPiece2 : pieces) {
                TextPieceImage textPieceImage2 = textPiece2.imageValue;
                if (textPieceImage2 != null) {
                    ImageModel imageModel5 = textPieceImage2.imageModel;
                    if (imageModel5 != null) {
                        ImagePreloader4.preload(imageModel5);
                    }
                }
            }
        }
        // Button texts are plain Text with no title wrapper, so the null chain is one level
        // shorter than for title and subtitle.
        Text text = this.$metaData.rechargeButton;
        if (!(text == null || (pieces = text.pieces) == null)) {
            for (TextPiece textPiece3 : pieces) {
                TextPieceImage textPieceImage3 = textPiece3.imageValue;
                if (textPieceImage3 != null) {
                    ImageModel imageModel6 = textPieceImage3.imageModel;
                    if (imageModel6 != null) {
                        ImagePreloader4.preload(imageModel6);
                    }
                }
            }
        }
        // The exchange button comes last and uses its own pieces2 local, with the same null rules.
        Text text2 = this.$metaData.exchangeButton;
        if (!(text2 == null || (pieces2 = text2.pieces) == null)) {
            for (TextPiece textPiece4 : pieces2) {
                TextPieceImage textPieceImage4 = textPiece4.imageValue;
                if (textPieceImage4 != null) {
                    ImageModel imageModel7 = textPieceImage4.imageModel;
                    if (imageModel7 != null) {
                        ImagePreloader4.preload(imageModel7);
                    }
                }
            }
        }
        // The trace end is reached after every path has run, and the result handed back is Unit.
        Unit unit4 = Unit.INSTANCE;
        TraceLogger.end("TouchPointCommonUtilsKt@d5f2.preloadImages$1");
        return unit4;
    }
}
