/*
 * Section item tagged with the LYNX type, exposed as one shared instance.
 */
package app.ui;

public final class LynxSection extends SectionItem3
{
	public static final LynxSection INSTANCE = new LynxSection();

	public LynxSection()
	{
		super(PdpItemType.LYNX);
	}
}
