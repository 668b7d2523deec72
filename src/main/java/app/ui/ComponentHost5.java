/*
 * Accessor contract exposing a tag key, video item source, funnel source and store holder.
 */
package app.ui;

public interface ComponentHost5 {
    TagKey getContext();

    VideoItemSource<?> getPolicy();

    FunnelSource<?> getDataHolder();

    ComponentStoreHolder getStoreHolder();
}
