/*
 * Parses a JSON response string into the detail id, installment support, card type and installment
 * bank code, logging rather than throwing on failure.
 */
package app.ui;

public final class InstallmentAndCardTypeResponse extends JsonResponseBase {

    public int cardType;

    public String detailId;

    public String installmentBankCode;

    public boolean supportInstallment;

    public InstallmentAndCardTypeResponse(String str) {
        super(str);
        try {
            // The opt getters do not throw on a missing key: absent strings become empty, an
            // absent boolean becomes false and an absent int becomes 0.
            this.detailId = this.json.optString("detail_id");
            this.supportInstallment = this.json.optBoolean("installment_supported");
            this.cardType = this.json.optInt("card_type");
            this.installmentBankCode = this.json.optString("installment_bank_code");
        } catch (Exception e) {
            ViewUtils5.logException(e);
        }
    }

    /**
     * Builds a brace-wrapped summary such as detailId='x', supportInstallment=true, cardType=2
     * through the shared StringBuilder helpers.
     */
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("GetInstallmentAndCaryTypeResponse{detailId='");
        newBuilder.append(this.detailId);
        newBuilder.append('\'');
        newBuilder.append(", supportInstallment=");
        newBuilder.append(this.supportInstallment);
        newBuilder.append(", cardType=");
        newBuilder.append(this.cardType);
        newBuilder.append('}');
        return StringBuilderUtils.build(newBuilder);
    }

    /**
     * Leaves every field at its Java default: null strings, 0 for cardType and false for
     * supportInstallment.
     */
    public InstallmentAndCardTypeResponse() {
    }
}
