/*
 * Base for profile card sections that also take section clicks, which the view factory treats as
 * eligible for pooled views.
 */
package app.ui;

public abstract class ClickableProfileSection<T> extends ProfileCardSection<T> implements SectionClickListener {
   public ClickableProfileSection(ProfileSession session) {
      super(session);
   }
}
