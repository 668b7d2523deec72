package com.bytedance.android.live.annotation;

/**
 * The part of the live room that a live setting belongs to.
 */
public enum ScopeValue {
    BARRAGE,
    BROADCAST,
    COMMENT,
    FEED,
    GIFT,
    HYBRID,
    LINKMIC,
    LIVE_EVENT,
    MESSAGE,
    OTHER,
    PCS,
    PERFORMANCE,
    PUBLICSCREEN,
    PULLSTREAM,
    RANK,
    REVENUE,
    REVENUE_STRATEGY,
    ROOMFUNCTION,
    SUBSCRIPTION,
    WALLET,
    WATCHLIVE
}
