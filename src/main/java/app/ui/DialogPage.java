/*
 * Holds a dialog page type and a go-net flag. hashCode and toString use both fields.
 */
package app.ui;

public final class DialogPage {
   public final DialogPageType page;
   public final boolean isGoNetPage;

   public DialogPage(DialogPageType page, boolean isGoNetPage) {
      this.page = page;
      this.isGoNetPage = isGoNetPage;
   }

   public boolean equals(Object o) {
      // Equality is by identity, so two separate instances with the same fields are unequal.
      return o == this;
   }

   public int hashCode() {
      // Combines the page hash times 31 with the flag hash. page must be non-null.
      return this.page.hashCode() * 31 + ViewUtils5.hashBoolean(this.isGoNetPage);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("DialogPage(page=");
      builder.append(this.page);
      builder.append(", isGoNetPage=");
      builder.append(this.isGoNetPage);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
