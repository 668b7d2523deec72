/*
 * Base issue listener whose onIssue does nothing; HybridTracing.notifyIssue calls subclasses'
 * overrides.
 */
package app.ui;

public abstract class AbstractIssueLogger {
  public void onIssue(String msg, IssueLevel level) {
  }
}
