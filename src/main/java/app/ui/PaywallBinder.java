/*
 * Defines how a paid-content binder reads a listener from a view's tag, binds awemes within a
 * lifecycle scope, creates a preview slot, reports its scene, cancels pending requests and decides
 * whether a paywall shows.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;

/**
 * Interface for paywall-related UI components and data fetching.
 */
public interface PaywallBinder<RESPONSE_WILDCARD> {
    FeedPanelListener<RESPONSE_WILDCARD> getPaywallFromView(View view);

    void bindAwemes(List aweme, Aweme main, EventFlow trigger, LifecycleCoroutineScope scope, String from);

    void reset();

    PaidPreviewViewModel createSlot(Context context, PaywallCallbacks params);

    PaywallType getScene();

    Unit cancelRequests(List awemes);

    boolean shouldShowPaywall(Aweme aweme, boolean forceShow);
}
