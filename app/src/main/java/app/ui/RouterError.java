/*
 * Immutable pair of an integer code and a message that the governance actions put under the
 * "error" key of a WebRouterResult.
 */
package app.ui;

public final class RouterError {
   public final int code;
   public final String message;

   public RouterError(int code, String message) {
      this.code = code;
      this.message = message;
   }

   @Override
   public final String toString() {
      // Produces text such as {code: 102, message: uses CCT container to open instead}.
      StringBuilder sb = StringBuilderUtils.newStringBuilder();
      sb.append("{code: ");
      sb.append(this.code);
      sb.append(", message: ");
      sb.append(this.message);
      sb.append('}');
      return StringBuilderUtils.build(sb);
   }
}
