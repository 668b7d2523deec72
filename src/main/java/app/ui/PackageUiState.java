/*
 * Mutable holder of one package page's UI data: timing marks, page key and detail, status flags,
 * extra request parameters, and dismiss and retry callbacks. extraParams starts as an empty
 * insertion-ordered map. pageSource starts as UNKNOWN, and onDismiss defaults to a callback that
 * does nothing.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PackageUiState implements ExtraParamMarker {
    public FragmentManager fragmentManager;
    public long startTime;
    public long loadTime;
    public String pageKey;
    public PackageDetail pageInfo;
    public boolean isPending;
    public boolean hasPaid;
    public boolean isTrial;
    public boolean isFetching;

    public final Map<String, String> extraParams = new LinkedHashMap<>();
    public final PackagePageStatus status = new PackagePageStatus(0);
    public PageType18 pageSource = PageType18.UNKNOWN;

    public Function0<Unit> onDismiss = new EmptyCallback10();

    public final NoOpCallback7 onRetry = new NoOpCallback7();
}
