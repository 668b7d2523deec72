/*
 * Section item tagged with the HEADER type, exposed as one shared instance.
 */
package app.ui;

public final class HeaderSection2 extends SectionItem3
{
	public static final HeaderSection2 INSTANCE = new HeaderSection2();

	public HeaderSection2()
	{
		super(PdpItemType.HEADER);
	}
}
