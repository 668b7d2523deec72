/*
 * Holds mutable shown and loaded flags plus a source string.
 */
package app.ui;

public final class ReportState3
{
  public static final int INITIAL = 0;
  public boolean shown;
  public boolean loaded;
  public String source;
}
