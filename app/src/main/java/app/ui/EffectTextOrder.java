/*
 * Maps an effect's download info to an integer rank.
 */
package app.ui;

public interface EffectTextOrder<T> {
    int rank(EffectDownloadInfo effectDownloadInfo);
}
