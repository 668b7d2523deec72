/*
 * Fixes the request callback's type parameters to risk data responses.
 */
package app.ui;

public abstract class RiskBase extends BaseRequest4<LoginResponse2<RiskData>, RiskData> {
}
