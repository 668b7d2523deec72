/*
 * Gives every flow step a toString that returns its page's enum name.
 */
package app.ui;

public abstract class BaseFlowStep implements FlowStep2 {

	@Override
	public final String toString() {
		return getPage().name();
	}
}
