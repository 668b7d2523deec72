/*
 * Plain mutable data holder with a code, a message, an AvoidReason2 and two flags.
 */
package app.ui;

public final class RecommendDecision {
    public String code;
    public boolean forced;
    public String message;
    public AvoidReason2 reason;
    public boolean isValid;
}
