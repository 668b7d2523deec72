/*
 * Immutable value holder for a business name, function name, prepare-function name and an int
 * trigger scene, with a bracketed text form for logging. It does not override equals, so two
 * instances with equal fields are still unequal.
 */
package app.ui;

public final class BusinessFunctionConfig {
    public final String businessName;
    public final String functionName;
    public final String prepareFunctionName;
    public final int triggerScene;

    @Override
    public String toString() {
      // Joins the fields in declaration order, e.g. names a, b, c and scene 2 give
      // [businessName=a, functionName=b, prepareFunctionName=c, triggerScene=2].
      return StringBuilderPool.release(StringBuilderPool.obtain()
            .append((CharSequence)"[")
            .append((CharSequence)"businessName=")
            .append(this.businessName)
            .append((CharSequence)", ")
            .append((CharSequence)"functionName=")
            .append(this.functionName)
            .append((CharSequence)", ")
            .append((CharSequence)"prepareFunctionName=")
            .append(this.prepareFunctionName)
            .append((CharSequence)", ")
            .append((CharSequence)"triggerScene=")
            .append(this.triggerScene)
            .append((CharSequence)"]"));
   }

   public BusinessFunctionConfig(String businessName, String functionName, String prepareFunctionName, int triggerScene) {
      this.businessName = businessName;
      this.functionName = functionName;
      this.prepareFunctionName = prepareFunctionName;
      this.triggerScene = triggerScene;
   }
}
