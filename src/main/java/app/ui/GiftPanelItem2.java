/*
 * Base for gift panel entries, pairing a type code with a model plus mutable display and state
 * fields. Subclasses supply the name, description, id and image. The final helpers read lock,
 * series, batch and preview data when the model is a Gift and return neutral values (0, false,
 * empty) for any other model. Lock-type checks look at both the lock type and the lock flag,
 * except isLockType8, which ignores the flag.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.Gift;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift panel item wrapping a model; most accessors read it as a {@link Gift}.
 */
public abstract class GiftPanelItem2<T extends BaseModel> {

    /**
     * Mutable, so the model can be swapped while the type stays fixed.
     */
    public T item;
    public final int type;

    public boolean visible;
    public boolean enabled;
    /**
     * Items start out valid.
     */
    public boolean isValid = true;

    public ImageModel iconModel;
    public ImageModel leftLogoModel;
    public boolean showBadge;

    public transient boolean hasPreview;
    public ImageModel previewImage;
    /**
     * Starts as an empty string rather than null.
     */
    public String unlockHint = "";

    public long expirationTime;
    /**
     * The window bounds are in seconds and used by isInTimeWindow as a half-open range.
     */
    public long windowStartSec;
    public long windowEndSec;

    public boolean dirty;
    public boolean needsRefresh;

    public boolean lockedFlag;
    public boolean groupedFlag;
    public int sortOrder;

    public GiftViewItem viewItem;
    public boolean countdownEnabled;
    public long lastUpdate;

    /**
     * -1 means no request has been recorded yet.
     */
    public long lastRequestId = -1L;

    public GiftPanelItem2(int giftType, T giftItem) {
        this.type = giftType;
        this.item = giftItem;
    }

    // ========== Gift Type Checks ==========

    public boolean isSpecialGift() {
        // Decided by the runtime class, not by the type field.
        return this instanceof GiftItemTypeOne;
    }

    // ========== UI Display Methods ==========

    public abstract String getName();

    public abstract String getDescribe();

    /**
     * Get ID as string
     */
    public String getIdString() {
        // Converts whatever the subclass's getId returns.
        return String.valueOf(getId());
    }

    /**
     * Scheme URL
     */
    public String getSchemeUrl() {
        return "";
    }

    /**
     * Gift image
     */
    public abstract ImageModel getImage();

    public abstract long getId();

    public final int getDiamondCount() {
        // Models that are not a Gift report 0 diamonds.
        return item instanceof Gift ? ((Gift) item).diamondCount : 0;
    }

    /**
     * Expiration timestamp
     */
    public final long getExpirationTimestamp() {
        return item instanceof Gift ? ((Gift) item).expirationTimestamp : 0L;
    }

    /**
     * Left logo image model
     */
    public ImageModel getLeftLogo() {
        return null;
    }

    public final long getGiftId() {
        // Reads the Gift id directly, independent of the subclass's getId; 0 for models that are
        // not a Gift.
        return item instanceof Gift ? ((Gift) item).id : 0L;
    }

    /**
     * Get series gift IDs
     */
    public final List<Long> getSeriesGiftIds() {
        // Each call returns a new list, so callers can change it without affecting the model.
        if (!(item instanceof Gift) || ((Gift) item).seriesInfo == null) {
            return new ArrayList<>();
        }

        Gift.GiftSeriesInfo seriesInfo = ((Gift) item).seriesInfo;
        if (seriesInfo.giftIds != null) {
            return new ArrayList<>(seriesInfo.giftIds);
        }
        return new ArrayList<>();
    }

    /**
     * Get series gift count
     */
    public final int getSeriesGiftCount() {
        if (!(item instanceof Gift) || ((Gift) item).seriesInfo == null ||
            ((Gift) item).seriesInfo.giftIds == null) {
            return 0;
        }
        // 0 when the model is not a Gift or has no series or id list.
        return ((Gift) item).seriesInfo.giftIds.size();
    }

    // ========== State Checks ==========

    /**
     * Check if currently in time window
     */
    public final boolean isInTimeWindow() {
        // Converts milliseconds to whole seconds so it matches the window fields.
        long currentTime = TimeUtils3.nowMillis() / 1000L;
        // The start is included and the end excluded. With start 100 and end 200, second 100 is
        // inside and second 200 is not. With both left at 0, no current time matches.
        return currentTime >= windowStartSec && currentTime < windowEndSec;
    }

    /**
     * Check if has series
     */
    public final boolean hasSeries() {
        if (!(item instanceof Gift) || ((Gift) item).seriesInfo == null) {
            return false;
        }

        Gift.GiftSeriesInfo seriesInfo = ((Gift) item).seriesInfo;
        Boolean enabled = seriesInfo.enabled;
        List<Long> giftIds = seriesInfo.giftIds;

        // Boolean.TRUE.equals treats a null enabled flag as false. A series also needs a non-empty
        // id list.
        return Boolean.TRUE.equals(enabled) && giftIds != null && !giftIds.isEmpty();
    }

    /**
     * Check if locked
     */
    public final boolean isLocked() {
        // True for any lock type, as long as the lock flag is set.
        return item instanceof Gift &&
               ((Gift) item).giftSubInfo != null &&
               ((Gift) item).giftSubInfo.mLock;
    }

    /**
     * Check if highlight enabled
     */
    public final boolean isHighlightEnabled() {
        return item instanceof Gift &&
               ((Gift) item).giftSubInfo != null &&
               ((Gift) item).giftSubInfo.highlightEnabled;
    }

    /**
     * Check if batch send available
     */
    public boolean canBatchSend() {
        return item instanceof Gift &&
               ((Gift) item).batchGiftInfo != null &&
               ((Gift) item).batchGiftInfo.canBatchSend;
    }

    // ========== Lock Type Checks ==========

    /**
     * Check if locked with lock type 3 or 4
     */
    public final boolean isLockedByType34() {
        // Example: lock type 4 with the lock flag set gives true, while lock type 3 with the flag
        // clear gives false.
        return item instanceof Gift &&
               ((Gift) item).giftSubInfo != null &&
               (((Gift) item).giftSubInfo.mLockType == 3 ||
                ((Gift) item).giftSubInfo.mLockType == 4) &&
               ((Gift) item).giftSubInfo.mLock;
    }

    /**
     * Check if locked with lock type 1
     */
    public final boolean isLockType1Locked() {
        return item instanceof Gift &&
               ((Gift) item).giftSubInfo != null &&
               ((Gift) item).giftSubInfo.mLockType == 1 &&
               ((Gift) item).giftSubInfo.mLock;
    }

    /**
     * Check if locked with lock type 3
     */
    public final boolean isLockType3Locked() {
        return item instanceof Gift &&
               ((Gift) item).giftSubInfo != null &&
               ((Gift) item).giftSubInfo.mLockType == 3 &&
               ((Gift) item).giftSubInfo.mLock;
    }

    /**
     * Check if lock type 3 and unlocked
     */
    public final boolean isLockType3Unlocked() {
        return item instanceof Gift &&
               ((Gift) item).giftSubInfo != null &&
               ((Gift) item).giftSubInfo.mLockType == 3 &&
               !((Gift) item).giftSubInfo.mLock;
    }

    /**
     * Check if locked with lock type 6
     */
    public final boolean isLockType6Locked() {
        return item instanceof Gift &&
               ((Gift) item).giftSubInfo != null &&
               ((Gift) item).giftSubInfo.mLockType == 6 &&
               ((Gift) item).giftSubInfo.mLock;
    }

    /**
     * Check if lock type 8
     */
    public final boolean isLockType8() {
        // Unlike isLockType8Locked, this ignores the lock flag.
        return item instanceof Gift &&
               ((Gift) item).giftSubInfo != null &&
               ((Gift) item).giftSubInfo.mLockType == 8;
    }

    /**
     * Check if locked with lock type 8
     */
    public final boolean isLockType8Locked() {
        return item instanceof Gift &&
               ((Gift) item).giftSubInfo != null &&
               ((Gift) item).giftSubInfo.mLockType == 8 &&
               ((Gift) item).giftSubInfo.mLock;
    }

    /**
     * Check if locked with lock type 10
     */
    public final boolean isLockType10Locked() {
        return item instanceof Gift &&
               ((Gift) item).giftSubInfo != null &&
               ((Gift) item).giftSubInfo.mLock &&
               ((Gift) item).giftSubInfo.mLockType == 10;
    }

    // ========== Lock Related Info ==========

    /**
     * Get unlock schema
     */
    public final String getUnlockSchema() {
        // Empty string when the model is not a Gift, has no sub info, or has no schema.
        if (!(item instanceof Gift) || ((Gift) item).giftSubInfo == null) {
            return "";
        }
        return ((Gift) item).giftSubInfo.unlockSchema != null
                ? ((Gift) item).giftSubInfo.unlockSchema
                : "";
    }

    /**
     * Get unlock button text
     */
    public final String getUnlockButtonText() {
        // Falls back to the same string resource when sub info is missing or the text is null or
        // empty.
        if (!(item instanceof Gift) || ((Gift) item).giftSubInfo == null) {
            return ResourceUtils4.getStringResource(R.string.xea);
        }

        String unlockButtonText = ((Gift) item).giftSubInfo.unlockButtonText;
        if (unlockButtonText != null && !unlockButtonText.isEmpty()) {
            return unlockButtonText;
        }

        return ResourceUtils4.getStringResource(R.string.xea);
    }

    /**
     * Check if has preview images
     */
    public boolean hasPreviewImages() {
        // Requires a Gift model whose preview image has at least one URL.
        if (!(item instanceof Gift) || ((Gift) item).previewImage == null) {
            return false;
        }
        ImageModel giftPreview = ((Gift) item).previewImage;
        return ImageUrlExtractor.getUrls(giftPreview) != null && ImageUrlExtractor.getUrls(giftPreview).size() > 0;
    }
}
