/*
 * Runs a callback once a lifecycle owner is destroyed, by adding an observer that wraps the
 * function to the owner's lifecycle.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.utils.SearchViewLifecycleOwnerKt$doOnDestroy$1;

import kotlin.jvm.functions.Function0;

public final class LifecycleUtils {
    public static final void doOnDestroy(LifecycleOwner owner, Function0 function) {
        owner.getLifecycle().addObserver(new SearchViewLifecycleOwnerKt$doOnDestroy$1(function));
    }
}
