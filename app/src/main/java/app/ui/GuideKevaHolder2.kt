/*
 * Lazily opens, on first access, the Keva repository holding the guide's stored privacy flag.
 */
package app.ui

import com.bytedance.keva.Keva

object GuideKevaHolder2 {
  @JvmField
  val keva: Lazy<Keva> = lazy {
    Keva.getRepo("ai_chat_guide")
  }
}
