/*
 * Builds attribution-link stickers: it creates their item view, converts an InteractStickerStruct
 * into an AttributionLinkStickerModel, and in applyLayout places the sticker according to its
 * share format. For green-screen shares the position is computed at once from the container size
 * and the measured title, then saved as the struct's track list. For photo-mode shares it reads
 * the first timestamp of the post's type-19 sticker and leaves the placement to a task posted on
 * the view's parent. Every applyLayout call ends by binding the view to the layer config, struct
 * and current sticker model.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkShareFormat;
import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkStickerStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkScenario;
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkStickerModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class AttributionLinkSticker extends StickerModelFactoryBase {
    /**
     * Post the sticker belongs to; photo mode searches its interact sticker structs, and a null
     * value skips that search.
     */
    public Aweme aweme;
    public StickerContext contentHolder;

    @Override
    public final void applyLayout(View view) {
        StickerModel stickerModel;
        if (view instanceof AttributionLinkStickerItemView) {
            AttributionLinkStickerItemView attrLinkStickerItemView = (AttributionLinkStickerItemView)view;

            // Fresh timestamp covering the clip: start 0, end from the layer's endTimeProvider (0
            // when there is no provider), scale 1; x and y are filled in per share format below.
            NormalTrackTimeStamp mutableTimeStampCopy = new NormalTrackTimeStamp();
            mutableTimeStampCopy.setStartTime(0.0F);
            Function0<Long> function0 = this.getLayerConfig().endTimeProvider;
            mutableTimeStampCopy.setEndTime((float)(function0 != null ? ((Number)function0.invoke()).longValue() : 0L));
            mutableTimeStampCopy.setScale(1.0F);

            AttributionLinkStickerStruct attrLinkSticker = this.getStruct().getAttributionLinkStickerStruct();
            String title = "";
            // Title stays empty when the link struct is missing, and also when it exists but has a
            // null title.
            if (attrLinkSticker != null && (title = attrLinkSticker.getTitle()) == null) {
                title = "";
            }

            // Measure the title layout to get the sticker size.
            View inflatedLayout = ViewUtils.inflate(R.layout.d6c, ViewUtils.layoutInflaterOf(attrLinkStickerItemView.getContext()), (ViewGroup)null);
            TextView titleTxtView = (TextView)inflatedLayout.findViewById(R.id.title);
            titleTxtView.setText(title);

            // Both specs set no size limit, so the layout reports the natural size of the title
            // text; that width and height drive the placement math below.
            inflatedLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            Pair<Integer, Integer> measuredSize = new Pair(inflatedLayout.getMeasuredWidth(), inflatedLayout.getMeasuredHeight());
            int inflatedWidth = ((Number)measuredSize.getFirst()).intValue();
            int sizeHeight = ((Number)measuredSize.getSecond()).intValue();

            AttributionLinkStickerStruct attrLinkStickerData = this.getStruct().getAttributionLinkStickerStruct();
            Integer rendevousShareFormatVal = null;
            if (attrLinkStickerData != null) {
                rendevousShareFormatVal = attrLinkStickerData.getShareFormat();
            }
            AttributionLinkShareFormat shareFormatFromValue = ShareFormatCompanion.fromValue(rendevousShareFormatVal);

            // Share formats other than green screen and photo mode leave the track list untouched.
            switch(shareFormatFromValue) {
                case ATTRIBUTION_LINK_SHARE_FORMAT_GREEN_SCREEN: {
                    ContainerPosition containerPosition = this.getLayerConfig().containerPosition;
                    int containerWidth = containerPosition.width;
                    int containerHeight = containerPosition.height;
                    AttributionLinkStickerStruct mediaSizeStruct = this.getStruct().getAttributionLinkStickerStruct();
                    Integer mediaSizeFromValueValue = null;
                    if (mediaSizeStruct != null) {
                        mediaSizeFromValueValue = mediaSizeStruct.getMediaSize();
                    }
                    MediaSize mediaSizeFromValue = MediaSizeCompanion.fromValue(mediaSizeFromValueValue);
                    Pair<Double, Double> mediaBox;
                    // The media box scales the container: normal uses 56% of width and 25% of
                    // height, large uses 72% and 19%; any other media size throws
                    // NoWhenBranchException.
                    switch(mediaSizeFromValue) {
                        case ATTRIBUTION_LINK_MEDIA_SIZE_NORMAL:
                            mediaBox = new Pair(containerWidth * 0.56, containerHeight * 0.25);
                            break;
                        case ATTRIBUTION_LINK_MEDIA_SIZE_LARGE:
                            mediaBox = new Pair(containerWidth * 0.72, containerHeight * 0.19);
                            break;
                        default:
                            throw new NoWhenBranchException();
                    }
                    double mediaWidth = mediaBox.getFirst();
                    double mediaHeightY = mediaBox.getSecond();
                    // sizeHeight / 2 is integer division, so an odd height of 81 contributes 40
                    // before the vertical offset is subtracted.
                    double newFinalY = mediaHeightY - AttributionLinkStickerItemView.VERTICAL_OFFSET - (double) (sizeHeight / 2);

                    // x and y are stored as fractions of the container. Example: a container 1000
                    // wide, normal media width 560 and title width 200 give x = (1000 - 560 + 200)
                    // / 2 / 1000 = 0.32.
                    mutableTimeStampCopy.setX((float) (((double) containerWidth - mediaWidth + (double) inflatedWidth) / 2 / (double) containerWidth));
                    mutableTimeStampCopy.setY((float) (newFinalY / containerHeight));
                    // save the timeStamp to track list in struct

                    StickerUpdater.INSTANCE.saveTrackList(this.getStruct(), Collections.singletonList(mutableTimeStampCopy));
                    break;
                }
                // Photo mode places the link relative to the photo sticker, which is the first
                // struct of type 19 on the post; the timestamp copy is not saved here but handed
                // to the posted task.
                case ATTRIBUTION_LINK_SHARE_FORMAT_PHOTO_MODE: {
                    List stickerStructs = this.aweme != null ? this.aweme.getInteractStickerStructs() : null;
                    InteractStickerStruct photoStruct = null;
                    if (stickerStructs != null) {
                        Iterator iterator = stickerStructs.iterator();

                        while(iterator.hasNext()) {
                            Object element = iterator.next();
                            InteractStickerStruct it = (InteractStickerStruct)element;
                            if (it.getType() == 19) {
                                photoStruct = (InteractStickerStruct)element;
                                break;
                            }
                        }
                    }

                    // A null result skips positioning entirely.
                    NormalTrackTimeStamp photoTimeStamp = StickerUpdater.INSTANCE.getFirstTimeStamp(photoStruct);
                    if (photoTimeStamp != null) {
                        int containerWidth = this.getLayerConfig().containerPosition.width;
                        int containerHeight = this.getLayerConfig().containerPosition.height;
                        ViewParent parent = this.getLayerConfig().view.getParent();
                        // The task needs a ViewGroup parent; with any other parent, or none, the
                        // sticker is not repositioned.
                        if (parent instanceof ViewGroup) {
                            ViewGroup group = (ViewGroup) parent;
                            // Everything the task needs is captured now: container size, the photo
                            // timestamp, the measured title size, the timestamp copy to fill, this
                            // factory and the item view.
                            LocationUpdateTask childForceLayoutRunnable = new LocationUpdateTask(group, containerHeight, containerWidth, photoTimeStamp, inflatedWidth, sizeHeight, mutableTimeStampCopy, this, attrLinkStickerItemView);
                            HandlerHook.viewPost(group, childForceLayoutRunnable);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        StickerLayerConfig config = this.getLayerConfig();
        InteractStickerStruct struct = this.getStruct();
        if (this.stickerModel != null) {
            stickerModel = this.stickerModel;
        } else {
            stickerModel = null;
        }

        // Runs for every view, not only attribution-link item views. It comes after the
        // green-screen branch, so the struct passed here already carries the saved track list; the
        // model may be null.
        StickerViewBinder.attachSticker(view, config, struct, stickerModel);

    }


    @Override
    public final StickerViewHandler<?> createView() {
        // The post and content holder are passed as they are at this moment, so assigning those
        // fields later does not change what this view received.
        return new AttributionLinkStickerItemView(this.getLayerConfig().context, this.getLayerConfig(), this.aweme, this.contentHolder, 6);
    }


    @Override
    public final StickerModel toStickerModel(InteractStickerStruct data) {
        // Without a link struct the result is a placeholder model with unknown scenario and share
        // format and a null title and URL.
        AttributionLinkStickerStruct linkStruct = data.getAttributionLinkStickerStruct();
        if (linkStruct != null) {
            // The base model carries the ATTRIBUTION_LINK type with zero geometry; no position or
            // size is taken from the struct here.
            BaseStickerModel baseModel = new BaseStickerModel(0, 0, StickerType.ATTRIBUTION_LINK,
                    0, 0, 0.0F, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false,
                    0.0F, 0.0F, false, 0.0F, null, null, null,
                    false, -5, 15, null);
            // First scenario with a matching value, else unknown.
            int scenarioValue = linkStruct.getScenario();
            AttributionLinkScenario scenario = AttributionLinkScenario.ATTRIBUTION_LINK_SCENARIO_UNKNOWN;
            for (AttributionLinkScenario candidate : AttributionLinkScenario.values()) {
                if (candidate.getValue() == scenarioValue) {
                    scenario = candidate;
                    break;
                }
            }
            // Title, URL and share format come straight from the link struct; ShareFormatCompanion
            // maps the raw share format value to the enum.
            AttributionLinkStickerModel attrStickerModel = new AttributionLinkStickerModel(baseModel,
                    true, false, false, scenario,
                    linkStruct.getTitle(), linkStruct.getUrl(), ShareFormatCompanion.fromValue(linkStruct.getShareFormat()), 0);
            return attrStickerModel;
        } else {
            BaseStickerModel baseStickerModelData = new BaseStickerModel(0, 0, null, 0,
                    0, 0.0F, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0,
                    false, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, null,
                    null, null, false, -1, 15, null);
            AttributionLinkStickerModel baseStickerModel = new AttributionLinkStickerModel(baseStickerModelData, true, false, false,
                    AttributionLinkScenario.ATTRIBUTION_LINK_SCENARIO_UNKNOWN, (String)null, (String)null,
                    AttributionLinkShareFormat.ATTRIBUTION_LINK_SHARE_FORMAT_UNKNOWN, 0);
            return baseStickerModel;
        }
    }
}
