/*
 * Contract for a course list screen: whoever implements it binds a RecyclerView, shows or hides
 * the loading and empty views, retries, dismisses, and submits either a list of ids or work paired
 * with a Throwable handler.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface PcsCourseCallback {
    void bindRecyclerView(RecyclerView recyclerView);

    void dismiss();

    void hideLoading();

    void retry();

    void showEmpty();

    void showLoading();

    void submit(Function0<Unit> function0, Function1<? super Throwable, Unit> function1);

    void submitIds(List<Long> list);
}
