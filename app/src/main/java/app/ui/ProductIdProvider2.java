/*
 * Exposes a product id; the channel mapper casts request values to this type.
 */
package app.ui;

public interface ProductIdProvider2 {

    public String getProductId();

}
