/*
 * Immutable value object carrying five settings of a gift exchange: exchange type and sub-source,
 * two auto-exchange flags, and the coin balance before the gift. equals, hashCode and toString all
 * cover the same five fields, so two instances built from equal arguments compare equal and
 * produce the same text.
 */
package app.ui;

public final class GiftBatchExchangeInfo {
    public final int exchangeType;
    public final boolean isAutoExchange;
    public final boolean isTurnOnAutoExchange;
    public final long coinsBeforeGift;
    public final int exchangeSubSource;

    /**
     * Arguments arrive in a different order from the field declarations: coinsBeforeGift comes
     * first and the two booleans come last.
     */
    public GiftBatchExchangeInfo(long coinsBeforeGift, int exchangeType, int exchangeSubSource, boolean isAutoExchange, boolean isTurnOnAutoExchange) {
        super();
        this.exchangeType = exchangeType;
        this.isAutoExchange = isAutoExchange;
        this.isTurnOnAutoExchange = isTurnOnAutoExchange;
        this.coinsBeforeGift = coinsBeforeGift;
        this.exchangeSubSource = exchangeSubSource;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof GiftBatchExchangeInfo)) {
            return false;
        }
        GiftBatchExchangeInfo that = (GiftBatchExchangeInfo)other;
        // Compares field by field. The instanceof check makes null and instances of other classes
        // unequal.
        return this.exchangeType == that.exchangeType && this.isAutoExchange == that.isAutoExchange && this.isTurnOnAutoExchange == that.isTurnOnAutoExchange && this.coinsBeforeGift == that.coinsBeforeGift && this.exchangeSubSource == that.exchangeSubSource;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying the running value by 31 before adding
        // each field's hash, so equal objects always hash alike.
        return (((this.exchangeType * 0x1F + ViewUtils.hashBoolean(this.isAutoExchange)) * 0x1F + ViewUtils.hashBoolean(this.isTurnOnAutoExchange)) * 0x1F + ViewUtils.hashLong(this.coinsBeforeGift)) * 0x1F + this.exchangeSubSource;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
            .append("SendGiftBatchInfoExchangeInfo(exchangeType=").append(this.exchangeType)
            .append(", isAutoExchange=").append(this.isAutoExchange)
            .append(", isTurnOnAutoExchange=").append(this.isTurnOnAutoExchange)
            .append(", coinsBeforeGift=").append(this.coinsBeforeGift)
            .append(", exchangeSubSource=").append(this.exchangeSubSource)
            .append(')'));
    }
}
