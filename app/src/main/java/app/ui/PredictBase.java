/*
 * Memberless abstract base that HitPredict extends; it declares no state or methods.
 */
package app.ui;

public abstract class PredictBase {
}
