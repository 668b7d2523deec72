/*
 * Section item tagged with the PRODUCT_INFO type, exposed as one shared instance.
 */
package app.ui;

public final class ProductInfoSection extends SectionItem3
{
	public static final ProductInfoSection INSTANCE = new ProductInfoSection();

	public ProductInfoSection()
	{
		super(PdpItemType.PRODUCT_INFO);
	}
}
