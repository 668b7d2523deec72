package com.ss.android.ugc.aweme.model;

import java.io.Serializable;

/**
 * A paid series (collection) as the creator's series list shows it: its id and rating, what the
 * viewer has bought of it, and whether a voucher or a limited free period applies.
 */
public class CollectionDetailModel implements Serializable {
    public long collectionId;
    public String collectionRating;
    public boolean hasPurchasedCollection;
    public boolean hasUserPartialPurchased;
    public int numPurchasedVideos;
    public boolean hasVoucher;
    public boolean isLimitedFree;

    @Override
    public String toString() {
        return "CollectionDetailModel(collectionId=" + collectionId + ", collectionRating=" + collectionRating
                + ", hasPurchasedCollection=" + hasPurchasedCollection + ", isLimitedFree=" + isLimitedFree + ')';
    }
}
