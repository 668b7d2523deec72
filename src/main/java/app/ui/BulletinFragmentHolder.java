package app.ui;

import com.bytedance.hybrid.spark.raven.page.RavenFragment;

/**
 * 简单说明：Holds a RavenFragment.
 */
public final class BulletinFragmentHolder {
    /**
     * Final reference set once at construction, so the holder never replaces it.
     */
    public final RavenFragment<Object> fragment;

    /** 简单说明：Create a holder for the given fragment. */
    public BulletinFragmentHolder(RavenFragment<Object> fragment) {
        this.fragment = fragment;
    }
}
