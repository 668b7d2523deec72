/*
 * Handles a failed room-entry feed request from the game drawer category list. It shows a generic
 * error toast and logs the throwable under the category view holder tag.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class EnterRoomErrorConsumer2<T> implements Consumer2 {
        public static final EnterRoomErrorConsumer2 INSTANCE = new EnterRoomErrorConsumer2();

        @Override
        public final void accept(Object obj) {
            TraceLogger.begin("CategoryAssemExtKt@dbcb.getCategoryAbility$1$enterRoom$dispose$2");
            Throwable error = (Throwable) obj;
            ToastUtils.showToast(DisplayUtils3.getStringResource(R.string.n4b));
            Logger26.error("GameDrawerCategoryViewHolder", error);
            TraceLogger.end("CategoryAssemExtKt@dbcb.getCategoryAbility$1$enterRoom$dispose$2");
        }
    }
