package app.ui;

public final class HostConfig {
   public static final HostConfig INSTANCE = new HostConfig();
   public static final String url;

   static {
      // Built once at class initialisation, so later host changes are not reflected.
      url = StringBuilderUtils.build(StringBuilderUtils.obtain().append("https://").append(AppContextHolder20.instance.host));
   }
}
