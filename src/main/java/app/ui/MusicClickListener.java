/*
 * Dispatches a debounced click to one of twelve static handlers, chosen by the kind fixed at
 * construction. The handlers log events, build and open route URLs, or hand the click to an anchor
 * object. owner and payload are untyped, and each handler casts them to what it expects, so a
 * constructor caller must pair kind with matching objects or the cast fails at click time. The
 * longest path is the music title click. It logs the click, prepares the add-to-platform flow, and
 * then opens a selection panel, a single detail page or a toast, depending on how many fused
 * tracks are available.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfo;
import com.ss.android.ugc.aweme.feed.assem.ability.IPlayerProgressAbility;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.msadapt.IMSAdaptionService;
import com.ss.android.ugc.aweme.music.model.DspPlatform;
import com.ss.android.ugc.aweme.music.model.FusedMusic;
import com.ss.android.ugc.aweme.music.model.MatchedSoundInfo;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicFusion;
import com.ss.android.ugc.aweme.music.model.MusicPromoTagInfo;
import com.ss.android.ugc.aweme.music.model.MusicResourceBitStruct;
import com.ss.android.ugc.aweme.music.v2.assem.MusicDetailNavBarAssem;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;
import com.ss.android.ugc.aweme.tools.detail.IPropReuseService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public class MusicClickListener extends DebouncedClickListener2 {
    // Selects which of the click handlers below runs.
    public final int kind;
    /**
     * The object the handler acts on. Its runtime type depends on kind: a title assem for kinds 0
     * and 1, a nav bar state for kind 2, an anchor maker for kinds 3 to 6.
     */
    public Object owner;
    /**
     * The second argument, also typed by kind. It can be promo tag info, a Music, a ParamsBuilder
     * for the anchor kinds, or a view holder. Kind 1 returns early when it is null.
     */
    public Object payload;

    /**
     * Logs a ticker click for the current video, then opens the tag's schema URL when payload
     * supplies one. Every logged string falls back to empty and the type to 0, so once a context
     * exists the event is always sent.
     */
    public static final void onPromoTagClick(MusicClickListener listener, View it) {
        VideoMusicTitleAssem owner;
        String schemaUrl;
        MusicPromoTagInfo payload;
        Context context;
        owner = (VideoMusicTitleAssem) listener.owner;
        payload = (MusicPromoTagInfo) listener.payload;
        // The URL comes from payload, while the logged text and type below are read separately
        // from the video's own promo info.
        schemaUrl = payload != null ? payload.getSchemaUrl() : null;
        context = owner.getAssemContext();
        // Without an assem context, neither the event nor the route happens.
        if (context != null) {
            String value;
            String value2;
            MatchedSoundInfo matchedSongInfo;
            MusicPromoTagInfo musicPromoTagInfo = ((VideoItemParams) owner.itemHolder.item).getAweme().getMusicPromoTagInfo();
            Music music = ((VideoItemParams) owner.itemHolder.item).getAweme().getMusic();
            if (music == null || (value = music.getIdStr()) == null) {
                value = "";
            }
            String value3 = ((VideoItemParams) owner.itemHolder.item).getAweme().getAid();
            if (value3 == null) {
                value3 = "";
            }
            Music music2 = ((VideoItemParams) owner.itemHolder.item).getAweme().getMusic();
            // If any link in the chain is missing (the music, its matched song or that song's id),
            // value2 stays empty.
            if (music2 == null || (matchedSongInfo = music2.getMatchedSongInfo()) == null || (value2 = matchedSongInfo.getId()) == null) {
                value2 = "";
            }
            String value4 = "";
            int value5;
            if (musicPromoTagInfo != null) {
                String value6 = musicPromoTagInfo.getText();
                if (value6 != null) {
                    value4 = value6;
                }
                Integer value7 = musicPromoTagInfo.getType();
                if (value7 != null) {
                    value5 = value7;
                } else {
                    value5 = 0;
                }
            } else {
                value5 = 0;
            }
            ParamsBuilder builder = new ParamsBuilder();
            builder.putSanitized("clip_id", value);
            builder.putSanitized("item_id", value3);
            builder.putSanitized("metasong_id", value2);
            builder.putSanitized("copywriting", value4);
            // putInt takes the value before the key, unlike putSanitized.
            builder.putInt(value5, "type");
            EventTracker43.trackEventAll("campaign_fyp_ticker_click", builder.params);
            if (schemaUrl != null) {
                SmartRouter.buildRoute(context, schemaUrl).open();
            }
        }
    }

    /**
     * Handles a tap on the music title. It returns at once when payload holds no Music. Otherwise
     * it logs the click with the current playback progress and builds one callback shared by the
     * prepare, preload and navigation steps. It then picks a destination.
     */
    public static final void onMusicClick(MusicClickListener listener, View it) {
        Music value = (Music) listener.payload;
        if (value == null) {
            return;
        }
        VideoMusicTitleAssem owner = (VideoMusicTitleAssem) listener.owner;
        VideoItemParams params = (VideoItemParams) (owner.itemHolder != null ? owner.itemHolder.item : null);
        IPlayerProgressAbility progressAbility = (IPlayerProgressAbility) owner.playerProgressAbility.getValue();
        LiveData<Integer> progressData;
        // progress stays null when the progress ability or its LiveData is absent, and the click
        // is still logged.
        Integer progress = progressAbility != null && (progressData = progressAbility.getProgressLiveData()) != null ? progressData.getValue() : null;
        owner.logMusicTitleClick(params, progress);
        String mEventType = ((VideoItemParams) owner.itemHolder.item).mEventType;
        String previousPage = null;
        BaseFeedPageParams baseFeedPageParams = ((VideoItemParams) owner.itemHolder.item).baseFeedPageParams;
        // previousPage stays null unless the feed page params carry a FeedParam.
        FeedParam param = baseFeedPageParams != null ? baseFeedPageParams.param : null;
        if (param != null) {
            previousPage = param.getPlaylistPreviousPage();
        }

        AddToDspCallback callback = DspHelper.buildCallback(mEventType, previousPage);
        AddToDspServiceProxy serviceProxy = AddToDspServiceProxy.INSTANCE;
        // prepareDsp runs before any branch below, so every outcome uses a prepared callback. The
        // preload runs only when the title state enables it.
        serviceProxy.prepareDsp(value, callback);
        if (owner.titleState().dspPreloadEnabled) {
            serviceProxy.preloadDsp(callback);
        }
        MusicFusion musicFusion = value.getMusicFusion();
        // Without fused music, the original track's detail page opens directly.
        if (musicFusion != null && MusicFusionChecker.hasFusedMusic(musicFusion)) {
            List<FusedMusic> fusedMusicInfos = musicFusion.getFusedMusicInfos();
            ArrayList<Music> fusedMusicList = new ArrayList();
            Iterator fusedIterator = fusedMusicInfos.iterator();

            // Collects the Music of each fused entry and drops entries whose Music is null.
            while(fusedIterator.hasNext()) {
                Music fusedItem = ((FusedMusic)fusedIterator.next()).getMusic();
                if (fusedItem != null) {
                    fusedMusicList.add(fusedItem);
                }
            }

            // Pairs each fused track with its availability. The callback is rebuilt for each track
            // from the same event type and previous page as above.
            ArrayList pairMusicList = new ArrayList(CollectionUtils2.sizeOrDefault(fusedMusicList, 10));
            Iterator musicIterator = fusedMusicList.iterator();
            while (musicIterator.hasNext()) {
                Music fusedMusic = (Music)musicIterator.next();
                AddToDspServiceProxy proxy = AddToDspServiceProxy.INSTANCE;
                Aweme aweme3 = ((VideoItemParams) owner.itemHolder.item).getAweme();
                String mEventType3 = ((VideoItemParams) owner.itemHolder.item).mEventType;
                String playlistPreviousPage = null;
                BaseFeedPageParams baseFeedPageParams3 = ((VideoItemParams) owner.itemHolder.item).baseFeedPageParams;
                FeedParam param2 = baseFeedPageParams3 != null ? baseFeedPageParams3.param : null;
                if (param2 != null) {
                    playlistPreviousPage = param2.getPlaylistPreviousPage();
                }

                AddToDspCallback addToDspCallback2 = DspHelper.buildCallback(mEventType3, playlistPreviousPage);
                Boolean available = proxy.isDspAvailable(aweme3, addToDspCallback2, fusedMusic);
                Pair musicPair = new Pair(fusedMusic, available);
                pairMusicList.add(musicPair);
            }

            Iterable pairs = pairMusicList;
            // Keeps only the pairs whose second value is true.
            ArrayList availablePairs = new ArrayList();
            for (Object o : pairs) {
                if (((Boolean)((Pair) o).getSecond())) {
                    availablePairs.add(o);
                }
            }

            // Example: three fused tracks with availability true, false, true give size 2 and open
            // the panel. The panel receives the full pairMusicList, including the unavailable
            // track. A single available track opens its detail page, and zero available tracks
            // show a toast.
            int size = availablePairs.size();
            if (size > 1) {
                AddToDspServiceProxy proxy = AddToDspServiceProxy.INSTANCE;
                Fragment fragment = FragmentUtils2.getFragment(owner);
                proxy.showDspPanel(fragment, owner.buildDspParams((VideoItemParams) (owner.itemHolder != null ? owner.itemHolder.item : null), value, callback, DspPlatform.UNKNOWN, true), pairMusicList, owner.feedState().eventParams, owner.feedState().pageParams, owner.titleState().titleParams);
            } else if (size == 1) {
                Pair pair = (Pair)ListUtils17.firstOrNull(availablePairs);
                // If the list were empty, a null Music would be passed, but size 1 guarantees one
                // pair here.
                owner.openMusicDetail(pair != null ? (Music)pair.getFirst() : null, callback);
            } else {
                Fragment fragment = FragmentUtils2.getFragment(owner);
                // The toast is skipped when the assem has no fragment.
                if (fragment != null) {
                    ToastBuilderOld toastBuilder = new ToastBuilderOld(fragment);
                    toastBuilder.setText(R.string.c_m);
                    toastBuilder.show();
                }
            }
        } else {
            owner.openMusicDetail(value, callback);
        }
    }

    /**
     * Opens the green-screen anchor's schema with the video id. The id is empty when the handler
     * has no anchor context or the video has no id.
     */
    public static final void onShareAwemeClick(MusicClickListener listener, View it) {
        if (it != null) {
            Context context = ((AnchorCardView) listener.owner).getContext();
            String schema = (String) ((GreenScreenAnchorHandler) listener.payload).anchorSchema.getValue();
            AnchorContext anchorContext = ((GreenScreenAnchorHandler) listener.payload).anchorContext;
            String aid = anchorContext == null ? null : anchorContext.getAweme().getAid();
            AnchorRouteUtils.openAnchor(context, schema, aid == null ? "" : aid);
        }
    }

    /**
     * The view's own listener gets the click first. When it returns true, nothing is routed or
     * logged. Otherwise a present schema is opened, and a CLICK event is logged even when the
     * schema is null.
     */
    public static final void onCommentActivityClick(MusicClickListener listener, View it) {
        if (it != null) {
            CommentTopBarView owner = (CommentTopBarView) listener.owner;
            if (!owner.clickListener.invoke(it, owner.topBarStruct).booleanValue()) {
                String value = ((CommentTopBarView) listener.owner).topBarStruct.getSchema();
                if (value != null) {
                    CommentTopBarView topBar = (CommentTopBarView) listener.owner;
                    
                    if (value.length() != 0) {
                        Uri.Builder builder = UriProtector.parse(value).buildUpon();
                        builder.appendQueryParameter("source", "comment_activity");
                        builder.appendQueryParameter("current_page", topBar.enterFrom);
                        Aweme aweme = topBar.aweme;
                        builder.appendQueryParameter("last_group_id", aweme != null ? aweme.getAid() : null);
                        value = builder.build().toString();
                    }

                    // The route context comes from the text view's root view, and enter_from and
                    // refer both carry enterFrom.
                    SmartRoute buildRoute = SmartRouter.buildRoute(((TuxTextView) listener.payload).getRootView().getContext(), value);
                    buildRoute.withParam("enter_from", ((CommentTopBarView) listener.owner).enterFrom);
                    buildRoute.withParam("refer", ((CommentTopBarView) listener.owner).enterFrom);
                    buildRoute.open();
                }
                ShowEventType value3 = ShowEventType.CLICK;
                Long id = ((CommentTopBarView) listener.owner).topBarStruct.getId();
                CommentTopBarView eventTopBar = (CommentTopBarView) listener.owner;
                EventReporter41.logTopBarEvent(value3, id, eventTopBar.aweme, eventTopBar.enterFrom);
            }
        }
    }

    /**
     * Opens the resource bit's schema with the click time appended, then logs scene and music id.
     * Nothing happens when the struct or its schema is null.
     */
    public static final void onMusicResourceClick(MusicClickListener listener, View it) {
        MusicResourceBitStruct value = ((MusicNavBarState) listener.owner).detail.musicResourceBitStruct;
        if (value != null) {
            String schema = value.getSchema();
            if (schema != null) {
                // The struct is read again here. scene and mid fall back to empty strings when
                // their sources are null.
                MusicResourceBitStruct value2 = ((MusicNavBarState) listener.owner).detail.musicResourceBitStruct;
                String scene = "";
                if (value2 != null) {
                    String value3 = value2.getScene();
                    if (value3 == null) {
                        value3 = "";
                    }
                    scene = value3;
                }
                Music value4 = ((MusicNavBarState) listener.owner).detail.music;
                String mid = "";
                if (value4 != null) {
                    String value5 = value4.getMid();
                    if (value5 == null) {
                        value5 = "";
                    }

                    mid = value5;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // The timestamp is always joined with an ampersand. Example: schema s?a=1 clicked
                // at 42 ms gives s?a=1&open_timestamp=42.
                StringBuilder builder = StringBuilderUtils.newBuilder().append(schema).append("&open_timestamp=").append(currentTimeMillis);
                String urlString = StringBuilderUtils.build(builder);
                SmartRouter.buildRoute(((MusicDetailNavBarAssem) listener.payload).getAssemContext(), urlString).open();
                MusicEventLogger.logResourceBitClick(scene, mid);
            }
        }
    }

    /**
     * Kinds 3, 4 and 6 forward the click, with payload cast to a ParamsBuilder, to their anchor's
     * onAnchorClick. A null view is ignored.
     */
    public static final void onFirstItemClick(MusicClickListener listener, View it) {
        if (it != null) {
            ((AiLiveAnchor) listener.owner).onAnchorClick(it, (ParamsBuilder) listener.payload);
        }
    }

    public static final void onSecondItemClick(MusicClickListener listener, View it) {
        if (it != null) {
            ((SubscriptionAnchorMaker) listener.owner).onAnchorClick(it, (ParamsBuilder) listener.payload);
        }
    }

    /**
     * Passes the fixed label panel_item to handleClick along with the view and params.
     */
    public static final void onPanelItemClick(MusicClickListener listener, View it) {
        if (it != null) {
            ((AnchorMakerBase) listener.owner).handleClick(it, (ParamsBuilder) listener.payload, "panel_item");
        }
    }

    public static final void onThirdItemClick(MusicClickListener listener, View it) {
        if (it != null) {
            ((AnchorItemMaker) listener.owner).onAnchorClick(it, (ParamsBuilder) listener.payload);
        }
    }

    /**
     * Follows the same steps as the green-screen handler, but reads the schema and context from a
     * camera-layout handler.
     */
    public static final void onSharePropClick(MusicClickListener listener, View it) {
        if (it != null) {
            Context context = ((AnchorCardView) listener.owner).getContext();
            String schema = (String) ((CameraLayoutAnchorHandler) listener.payload).anchorSchema.getValue();
            AnchorContext anchorContext = ((CameraLayoutAnchorHandler) listener.payload).anchorContext;
            String aid = anchorContext == null ? null : anchorContext.getAweme().getAid();
            AnchorRouteUtils.openAnchor(context, schema, aid == null ? "" : aid);
        }
    }

    /**
     * Routes only when the product exists and its unavailable schema is non-empty. After opening
     * the route, it logs a module click through the panel.
     */
    public static final void onUnavailableProductClick(MusicClickListener listener, View it) {
        if (it != null) {
            AnchorProductInfo value = (AnchorProductInfo) listener.owner;
            if (value != null) {
                String unavailableSchema = value.getUnavailableSchema();
                if (unavailableSchema != null && unavailableSchema.length() > 0) {
                    SmartRouter.buildRoute(((AnchorPanelDialog2) listener.payload).getContext(), unavailableSchema).open();
                    ((AnchorPanelDialog2) listener.payload).logModuleShow("tiktokec_module_click");
                }
            }
        }
    }

    /**
     * In adaptation mode, shows a toast and stops. Otherwise it reuses the collected prop in the
     * camera and logs the event. In either branch, flush runs only when shouldRecord returned true
     * at entry.
     */
    public static final void onCollectPropClick(MusicClickListener listener, View it) {
        boolean recording = MethodIDManager.shouldRecord(202347);
        Context context = it.getContext();
        if (context != null && ServiceManager.get().getService(IMSAdaptionService.class).isAdaptionMode(context)) {
            Toast toast = Toast.makeText(context, context.getString(R.string.hh7), 0);
            ViewUtils5.showToast(toast);
            if (recording) {
                MethodIDManager.flush();
            }

        } else {
            NewFaceStickerBean newFaceStickerBean = (NewFaceStickerBean) listener.owner;
            // sCurPropSource is static, so this value is visible to every reader of that field,
            // not just this reuse call.
            FaceStickerBean.sCurPropSource = "collection_prop";
            ShootParamsBuilder builder = new ShootParamsBuilder();
            builder.propSource = "collection_prop";
            builder.enterMethod = "prop_music_recommended";
            builder.shootWay = "personal_homepage";
            builder.sourceType = 1;
            builder.stickerInfo = new PropStickerInfo((FaceStickerViewHolder) listener.payload);
            PropReuseConfig config = builder.build();
            List<String> children = newFaceStickerBean.children;
            // A prop with children reuses all child ids. Otherwise a single-element list of its
            // own id is used.
            List list = children != null && !children.isEmpty() ? newFaceStickerBean.children : ListTransforms.listOf(new String[]{newFaceStickerBean.id});
            // This settings flag is read at click time and passed straight to reuseProp.
            boolean value = ServiceManager.get().getService(IExternalService.class).configService().avsettingsConfig().downloadEffectOrMusicAfterEnterCamera();
            ServiceManager.get().getService(IPropReuseService.class).reuseProp(((FaceStickerViewHolder) listener.payload).rootView.getContext(), list, config, value);
            String id = newFaceStickerBean.id;
            String eventName = EventFactory5.eventName(2);
            ParamsBuilder builder3 = EventFactory5.newParams("prop", "collection_prop");
            builder3.putSanitized("prop_id", id);
            EventTracker43.trackEventAll(eventName, builder3.params);
            if (recording) {
                MethodIDManager.flush();
            }

        }
    }

    @Override
    public final void onDebouncedClick(View v) {
        // Kinds 0 to 11 map to handlers in an order that differs from the method order; 10 and 11
        // are the share and comment handlers. Any other kind falls back to the base class.
        switch(kind) {
            case 0:
                onPromoTagClick((MusicClickListener) this, v);
                return;
            case 1:
                onMusicClick((MusicClickListener) this, v);
                return;
            case 2:
                onMusicResourceClick((MusicClickListener) this, v);
                return;
            case 3:
                onFirstItemClick((MusicClickListener) this, v);
                return;
            case 4:
                onSecondItemClick((MusicClickListener) this, v);
                return;
            case 5:
                onPanelItemClick((MusicClickListener) this, v);
                return;
            case 6:
                onThirdItemClick((MusicClickListener) this, v);
                return;
            case 7:
                onSharePropClick((MusicClickListener) this, v);
                return;
            case 8:
                onUnavailableProductClick((MusicClickListener) this, v);
                return;
            case 9:
                onCollectPropClick((MusicClickListener) this, v);
                return;
            case 10:
                onShareAwemeClick((MusicClickListener) this, v);
                return;
            case 11:
                onCommentActivityClick((MusicClickListener) this, v);
                return;
            default:
                super.onDebouncedClick(v);
                return;
        }
    }

    /**
     * This typed overload passes 500L to the base class, while the four-argument overload passes
     * 700L.
     */
    public MusicClickListener(MusicNavBarState owner,
                              MusicDetailNavBarAssem payload,
                              int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        super(500L);
    }

    /**
     * Relies on the base class's no-argument constructor.
     */
    public MusicClickListener(Object owner, Object payload,
                              int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        super();
    }

    /**
     * Passes 700L to the base class, the same value DialogClickListener4 uses.
     */
    public MusicClickListener(Object owner, Object payload, int kind,
                              int defStyle) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        super(700L);
    }
}
