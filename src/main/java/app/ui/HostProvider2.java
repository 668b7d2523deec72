/*
 * Contract for components that expose an anchor host filter.
 */
package app.ui;

/**
 * 提供宿主访问的接口。
 */
public interface HostProvider2 {
    AnchorHostFilter getHost();
}
