/*
 * Mutable context shared by every gift render step. The constructor captures the message, assets,
 * views, send parameters and scene, and it creates empty containers for later steps to fill. For
 * example, CommonParamsTask writes into giftParams.extraParams, and the download callbacks write
 * effect_file_path_list into extraJson. Because these containers are shared and mutable, the order
 * in which steps run decides what each step sees.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.model.message.GiftMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class GiftRenderContext implements RenderTaskInput {
    public final GiftSendParams giftParams;
    public final CompositionListener renderConfig;
    public final RenderView2 secondaryTask;
    public final RenderView2 primaryTask;
    public final LifecycleOwner lifecycleOwner;
    public final GiftEffectInfo2 sceneInfo;
    /**
     * Keyed by service class and backed by LinkedHashMap, so it keeps insertion order; it starts
     * empty.
     */
    public final Map<Class<?>, Object> serviceCache;
    public final GiftMessage message;
    public final AssetsModel assetsModel;

    /**
     * Starts as an empty string and is not final, so steps may replace it.
     */
    public String tag;

    /**
     * Not set by the constructor, so it stays null until a step assigns it.
     */
    public List<? extends MaskInfo3> effectItems;

    /**
     * Starts as the shared EmptyList2 instance, not null.
     */
    public List<String> effectIds;

    /**
     * Final reference to a mutable object that accumulates step outputs such as downloaded effect
     * paths.
     */
    public final JSONObject extraJson;

    /**
     * Always 4; no constructor argument changes it.
     */
    public final int priority;

    public final DataChannel dataChannel;


    public GiftRenderContext(DataChannel dataChannel, VideoWidget2 videoWidget2,
                             GiftMessage giftMessage, AssetsModel assetsModel,
                             GiftCompositionListener renderConfig,
                             RenderView2 primaryTask, RenderView2 secondaryTask,
                             GiftSendParams giftParams,
                             GiftEffectInfo2 sceneInfo
                             ) {

        this.dataChannel = dataChannel;
        // The video widget is stored only by its LifecycleOwner role.
        this.lifecycleOwner = videoWidget2;
        this.message = giftMessage;
        this.assetsModel = assetsModel;
        this.renderConfig = renderConfig;
        this.primaryTask = primaryTask;
        this.secondaryTask = secondaryTask;
        this.giftParams = giftParams;
        this.sceneInfo = sceneInfo;

        this.serviceCache = new LinkedHashMap<>();
        this.tag = "";
        this.effectIds = EmptyList2.INSTANCE;
        this.extraJson = new JSONObject();
        this.priority = 4;
    }
}
