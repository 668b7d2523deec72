package app.ui;

/**
 * Event carrying the default page to open. equals compares the page by reference, and hashCode
 * delegates to the page's own hash.
 */
public final class OpenContainer extends AbstractSingletonBase {
   public final DefaultPage defaultPage;

   public OpenContainer(DefaultPage defaultPage) {
      this.defaultPage = defaultPage;
   }

   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof OpenContainer)) {
         return false;
      } else {
         OpenContainer other = (OpenContainer)o;
         // Two events are equal only when they hold the same page instance.
         return this.defaultPage == other.defaultPage;
      }
   }

   public int hashCode() {
      // defaultPage must be non-null, because its hashCode is called directly.
      return this.defaultPage.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("OpenContainer(defaultPage=");
      builder.append(this.defaultPage);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }
}
