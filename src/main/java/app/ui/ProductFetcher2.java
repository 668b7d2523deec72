/*
 * Empty generic base whose request type must extend ResubscribeConfig.
 */
package app.ui;

public abstract class ProductFetcher2<RECOVER_RESPONSE, PRODUCT_FETCHED, REQUEST_PARAM extends ResubscribeConfig> {
}
