/*
 * Mutable per-card record of cover-load details: a concurrent map from status to timing data, plus
 * a nullable cover URL, size, quality, flag and bind cost.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class CoverLoadData {
    public final ConcurrentHashMap<CardStatus3, CardStatusData> events = new ConcurrentHashMap<CardStatus3, CardStatusData>();

    public String coverUrl;
    public Integer coverWidth;
    public Integer coverHeight;

    public Integer quality;

    public Boolean loadEnabled;

    public Long bindCostMs;
}
