/*
 * Holds one shared instance, created at class initialization and exposed as BandwidthProbe.HOLDER.
 */
package app.ui;

/**
 * 首次访问时实例化
 */
public final class ProbeHolder {

    public static final ProbeHolder INSTANCE = new ProbeHolder();

}
