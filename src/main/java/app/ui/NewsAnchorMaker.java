/*
 * Makes news anchors. isValidFor accepts a struct whose type equals the NEWS type code; the maker
 * then supplies a fixed newspaper icon and a title and subtitle taken from the struct's keyword.
 * On click, fillExtraParams fills log parameters and routes to the struct's schema. isValidFor
 * stores the enter-from value and the struct that the later methods read, so it must run first,
 * and copy hands out a separate instance carrying those fields.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.text.a0;

public final class NewsAnchorMaker implements AnchorInfo {
    /**
     * Read by logging and routing, where a null becomes empty strings; within this class it is
     * only assigned by copy.
     */
    public Aweme aweme;
    public AnchorCommonStruct anchorStruct;
    /**
     * Set on every isValidFor call, whether that call accepts or rejects the struct.
     */
    public String enterFrom;

    @Override
    public final UrlModel getIconUrl() {
        // Returns null; the only icon this class supplies is the raw resource from getIconRes.
        return null;
    }

    @Override
    public final int getIconRes() {
        return R.raw.icon_newspaper_fill;
    }

    @Override
    public final String getAnchorId() {
        // No id comes through this method; routing reads the id from the struct directly.
        return null;
    }

    // The keyword holds "title|subtitle"
    @Override
    public final String getTitle() {
        String keyword;
        List parts;
        AnchorCommonStruct anchorCommonStruct = this.anchorStruct;
        // Null when the struct, its keyword or the list from a0.LJJLI is null; otherwise the first
        // element of that list, obtained with the "|" separator.
        return (anchorCommonStruct == null || (keyword = anchorCommonStruct.getKeyword()) == null || (parts = a0.LJJLI(keyword, new String[]{"|"}, 0, 6)) == null) ? null : (String) ListHelper2.first(parts);
    }

    @Override
    public final String getSubtitle() {
        String keyword;
        List parts;
        AnchorCommonStruct anchorCommonStruct = this.anchorStruct;
        // Uses the same null checks and arguments as getTitle but takes the last element of the
        // list instead of the first.
        return (anchorCommonStruct == null || (keyword = anchorCommonStruct.getKeyword()) == null || (parts = a0.LJJLI(keyword, new String[]{"|"}, 0, 6)) == null) ? null : (String) ListUtils17.last(parts);
    }

    @Override
    public final void fillLog(ParamsBuilder paramsBuilder) {
        // Passes this maker, its stored enter-from and aweme, and the builder to the shared
        // main-log helper.
        AnchorLogHelper.fillMainLog(this, this.enterFrom, this.aweme, paramsBuilder);
    }

    @Override
    public final boolean isValidFor(int i, AnchorCommonStruct anchorCommonStruct, Aweme aweme, String str) {
        this.enterFrom = str;
        this.anchorStruct = anchorCommonStruct;
        // Accepts only structs whose type equals the NEWS type code; both fields are overwritten
        // before the check, so a rejected struct still replaces the previous one.
        return anchorCommonStruct.getType() == AnchorType4.NEWS.getTYPE();
    }

    @Override
    public final void fillExtraParams(ParamsBuilder paramsBuilder) {
        // Local copies of enter-from and aweme are taken for the anchor log call below.
        String str = this.enterFrom;
        Aweme aweme = this.aweme;
        AnchorRouter router = AnchorRouterProvider.get();
        // Anchor params are attached only when the provider returns a wrapper whose inner router
        // is non-null.
        if (router != null && ((AnchorRouterImpl) router).getRouter() != null) {
            AnchorRouter7.attach(paramsBuilder, this.anchorStruct);
        }
        AnchorLogHelper.fillAnchorLog(this, str, aweme, paramsBuilder);
        AppContextHolder20.INSTANCE.getClass();
        AppContextHolder20.getContext();
        boolean connected = false;
        try {
            connected = NetworkMonitor.INSTANCE.isConnected();
        } catch (Exception e) {
            // a failed check counts as offline
        }
        if (!connected) {
            // Offline: show a toast when a host activity is available, otherwise go on
            ScenePageHost topHolder = ActivityStack2.getTopHolder();
            // Each step from the top holder to the host activity is null-checked; a null anywhere
            // falls through to routing even while offline.
            if (topHolder != null) {
                Activity activity = topHolder.getActivity();
                if (activity != null) {
                    Activity hostActivity = TuxDialogHelper.findActivity(activity);
                    if (hostActivity != null) {
                        ToastBuilder6 toastBuilder = new ToastBuilder6(hostActivity);
                        toastBuilder.setText(R.string.lft);
                        toastBuilder.show();
                        // Returning here means no routing happens when offline with a host
                        // activity, though the anchor log params were already filled above.
                        return;
                    }
                }
            }
        }
        // Routing needs a non-null struct, schema, router wrapper and router; if any is missing,
        // the method ends after the logging step.
        AnchorCommonStruct anchorCommonStruct2 = this.anchorStruct;
        if (anchorCommonStruct2 != null) {
            String schema = anchorCommonStruct2.getSchema();
            if (schema != null) {
                AnchorRouter router2 = AnchorRouterProvider.get();
                if (router2 != null) {
                    AnchorRouter7 obj = ((AnchorRouterImpl) router2).getRouter();
                    if (obj != null) {
                        AppContextHolder20.INSTANCE.getClass();
                        Context context2 = AppContextHolder20.getContext();
                        String str4 = this.enterFrom;
                        // Null values are replaced with empty strings, so no null is passed for
                        // these keys.
                        paramsBuilder.putSanitized("enter_from", str4 == null ? "" : str4);
                        // anchor_type carries the NEWS type name, which pairs with the type code
                        // checked in isValidFor.
                        paramsBuilder.putSanitized("anchor_type", AnchorType4.NEWS.getTYPENAME());
                        Aweme aweme1 = this.aweme;
                        String authorUid;
                        if (aweme1 == null || (authorUid = AwemeExtKt.getAuthorUid(aweme1)) == null) {
                            authorUid = "";
                        }
                        paramsBuilder.putSanitized("author_id", authorUid);
                        Aweme aweme2 = this.aweme;
                        String aid;
                        if (aweme2 == null || (aid = aweme2.getAid()) == null) {
                            aid = "";
                        }
                        paramsBuilder.putSanitized("from_group_id", aid);
                        String anchorId = "";
                        AnchorCommonStruct anchorCommonStruct = this.anchorStruct;
                        if (anchorCommonStruct != null) {
                            String id = anchorCommonStruct.getId();
                            if (id != null) {
                                anchorId = id;
                            }
                        }
                        paramsBuilder.putSanitized("anchor_id", anchorId);
                        // multi_anchor is 1 only when the aweme lists two or more anchors; for
                        // example, three anchors give 1, while one anchor, none or a null aweme
                        // give 0.
                        int multiAnchor = 0;
                        Aweme aweme3 = this.aweme;
                        if (aweme3 != null) {
                            List<AnchorCommonStruct> anchors = aweme3.getAnchors();
                            if (anchors != null && anchors.size() > 1) {
                                multiAnchor = 1;
                            }
                        }
                        paramsBuilder.putInt(multiAnchor, "multi_anchor");
                        // The builder's params map, also given to the attach and log calls
                        // earlier, is wrapped together with the schema and app context for
                        // navigation.
                        obj.navigate(context2, schema, new NewsAnchorParams(paramsBuilder.params));
                    }
                }
            }
        }
    }

    @Override
    public final AnchorCommonStruct getCommonStruct() {
        return this.anchorStruct;
    }

    @Override
    public final Aweme getAweme() {
        return this.aweme;
    }

    @Override
    public final Anchor3 getAnchorKind() {
        // The anchor kind is derived by the log helper from this maker.
        return AnchorLogHelper.getMainAnchorLog(this);
    }

    @Override
    public final AnchorInfo copy() {
        // The copy shares the same struct and aweme references rather than cloning them, so later
        // isValidFor calls on this maker leave the copy unchanged.
        NewsAnchorMaker anchorInfo = new NewsAnchorMaker();
        anchorInfo.enterFrom = this.enterFrom;
        anchorInfo.aweme = this.aweme;
        anchorInfo.anchorStruct = this.anchorStruct;
        return anchorInfo;
    }
}
