/*
 * Gives each severity an int level equal to its ordinal, DEBUG 0 through ERROR 3.
 */
package app.ui;

public enum LogSeverity {
	DEBUG(0),
	INFO(1),
	WARN(2),
	ERROR(3);

	public final int level;

	LogSeverity(int i) {
		this.level = i;
	}
}
