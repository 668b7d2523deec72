/*
 * Holds an effect task; EffectDownloadCallback6 only null-checks its holder.
 */
package app.ui;

public final class EffectDownloadHolder {
    public EffectPlatform2 effectTask;
}
