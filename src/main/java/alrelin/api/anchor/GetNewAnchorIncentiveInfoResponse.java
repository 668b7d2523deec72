/*
 * FieldKey response whose data wraps one NewAnchorIncentiveInfo object from the webcast data
 * package, null until set.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

import webcast.data.NewAnchorIncentiveInfo;

public final class GetNewAnchorIncentiveInfoResponse {
    @FieldKey("data") public Data data;

    public static final class Data {
        @FieldKey("info") public NewAnchorIncentiveInfo info;
    }
}
