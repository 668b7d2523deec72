package app.ui;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonHolder2 {
  public static final GsonHolder2 INSTANCE = new GsonHolder2();
  
  /**
   * One Gson with default settings, shared by all callers.
   */
  public static final Gson GSON = new GsonBuilder().create();
}
