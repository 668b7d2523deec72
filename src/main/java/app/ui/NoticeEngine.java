/*
 * Keeps the notices registered for a fragment in insertion order, together with its context,
 * lifecycle scope and a dispatcher. addNotice rejects a notice whose type is already present, so
 * the first one added for a type stays.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;

import java.util.LinkedHashSet;
import java.util.Set;

import X._0nDh;
import X._0nDi;

/**
 * Holds the message request notices of a screen, at most one per notice type.
 */
public final class NoticeEngine {
    public final Context context;
    public final LifecycleCoroutineScope scope;
    public final Fragment fragment;
    public final Set<NoticeView> notices;
    public NoticeView currentNotice;
    public final _0nDh dispatcher;
    public boolean triggered;

    public NoticeEngine(Fragment fragment, Context context, LifecycleCoroutineScope scope) {
        this.fragment = fragment;
        this.context = context;
        this.scope = scope;
        this.notices = new LinkedHashSet();
        this.dispatcher = _0nDi.LIZ();
    }

    /**
     * Linear scan by getType; a duplicate type returns without adding and raises no error.
     */
    public final void addNotice(NoticeView noticeView) {
        for (NoticeView next : this.notices) {
            if (next.getType() == noticeView.getType()) {
                if (next != null) {
                    return;
                }
                break;
            }
        }
        this.notices.add(noticeView);
    }
}
