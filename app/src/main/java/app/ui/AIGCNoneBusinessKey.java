/*
 * Shared singleton business key for the no-special-business case; its tag is "None" and toString
 * gives a separate readable label.
 */
package app.ui;

public final class AIGCNoneBusinessKey implements BusinessKey {

	/**
	 * 无特殊业务类型
	 */

	public static final AIGCNoneBusinessKey INSTANCE = new AIGCNoneBusinessKey();

	public String getTag() {
		return "None";
	}

	public String toString() {
		return "AIGCBusinessKey.None";
	}
}
