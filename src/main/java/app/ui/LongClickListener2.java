/*
 * Handles long presses for five kinds of host. Kinds 0 and 4 open the IM debug panel from group or
 * single-chat system notice slots. Kinds 1 and 2 pass a sticker to a search view model's or a
 * callback's long-press handler. Kind 3 logs and starts a sticker action on a comment media item.
 * The boolean result tells Android whether the press was consumed: the debug and comment branches
 * always consume it, the sticker branches return the handler's verdict, and unknown kinds return
 * false.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.debug.api.IIMDebugService;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.inlinenotice.SystemNoticeReusedUISlotAssem;
import com.ss.android.ugc.aweme.im.sticker.impl.ui.views.gifpanel.StickerSearchViewModel;
import com.ss.android.ugc.aweme.im.sticker.impl.ui.views.gifpanel.list.StickerPowerCell;
import com.ss.android.ugc.aweme.msg.GroupSystemNoticeReusedUISlotAssem;

import java.util.Map;

import kotlin.jvm.functions.Function2;

public class LongClickListener2 implements View.OnLongClickListener {
    /**
     * Selects the branch; 0 and 4 take a notice slot assem as host, 1 a StickerPowerCell with a
     * StickerItemHolder as extra, 2 a ThreeArgCallback with a StickerItem, and 3 a
     * CommentMediaHolder with a CommentStickerStruct.
     */
    public final int kind;
    public LongClickListener2(Object extra, Object host, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.host = host;
    }
    public Object extra;
    public Object host;

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                // Long press opens the debug panel when the debug service is available
                IIMDebugService debugService;
                debugService = DebugServiceHolder.debugService;
                if (debugService != null) {
                    ((GroupSystemNoticeReusedUISlotAssem) host).getSlotView().getContext();
                    ((ChatCommonHierarchyData) ((GroupSystemNoticeReusedUISlotAssem) host).viewModel.getValue()).sessionInfo.getUuid();
                    debugService.showDebugPanel();
                }
                // Returns true even when no debug service is set, so the press is consumed either
                // way.
                return true;
            }
            case 1: {
                StickerSearchViewModel searchViewModel;
                searchViewModel = (StickerSearchViewModel) ((StickerPowerCell) host).searchViewModel.getValue();
                // The press counts as handled only if the view model exists, has a listener, and
                // that listener returns true for this view and item; any missing link yields
                // false.
                boolean handled = false;
                if (searchViewModel != null) {
                    final StickerItem item;
                    item = ((StickerItemHolder) extra).item;
                    Function2 longPressListener = searchViewModel.longPressListener;
                    if (longPressListener != null && (Boolean) longPressListener.invoke(view, item)) {
                        handled = true;
                    }
                }
                return handled;
            }
            case 2: {
                // The callback's result is unboxed as Boolean, so it must return a non-null
                // Boolean; LONG_PRESS tells it which trigger fired.
                return (Boolean) ((ThreeArgCallback) host).invoke(((StickerItem) extra), view, StickerTriggerType2.LONG_PRESS);
            }
            case 3: {
                final Popup2 popup;
                popup = ((CommentMediaHolder) host).displayCallback;
                // Any shown popup is dismissed before anything else, even when the compact check
                // below ends the handling.
                if (popup != null) {
                    popup.dismiss();
                }
                // In compact mode the press is consumed without logging the event or starting the
                // coroutine.
                if (ScreenMetrics7.getMetrics(null, null).compact) {
                    return true;
                }
                final Map<String, String> params;
                params = ((CommentMediaHolder) host).buildLogParams();
                final String pageName;
                pageName = ((CommentMediaHolder) host).pageName;
                final ParamsBuilder param;
                param = new ParamsBuilder();
                // A null page name is logged as an empty string.
                EventParamUtils2.fillParams(param, pageName == null ? "" : pageName, params);
                EventReporter41.report(param, "ttinter_comment_multi_genre_hotzone_long_press");
                // The long-press work is handed to StickerLongPressCoroutine on a new scope over
                // the IO dispatcher, after the event is reported, and the method returns without
                // waiting for it.
                CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), null, null,
                        new StickerLongPressCoroutine(((CommentStickerStruct) extra), ((CommentMediaHolder) host), view, null), 3);
                return true;
            }
            case 4: {
                // Long press opens the debug panel when the debug service is available
                IIMDebugService debugService;
                debugService = DebugServiceHolder.debugService;
                if (debugService != null) {
                    ((SystemNoticeReusedUISlotAssem) host).getSlotView().getContext();
                    ((ChatCommonHierarchyData) ((SystemNoticeReusedUISlotAssem) host).sessionViewModel.getValue()).sessionInfo.getUuid();
                    debugService.showDebugPanel();
                }
                // As in kind 0, the press is consumed whether or not the debug service exists.
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
