/*
 * Wraps a KeyValueStore13 through ObjectWrapper so that each typed put and get runs its inherited
 * call inside PrefsTracer. Writes pass a type tag and a size. Reads pass only a tag, and
 * PrefsTracer works out the size from the returned value. getAll and remove do not delegate and
 * throw NullPointerException.
 */
package app.ui

import app.ui.PrefsTracer.readWithTrace
import app.ui.PrefsTracer.writeWithTrace

class RecordingSharedPreferences(
    store: KeyValueStore13,
    cy: EffectBridge,
  ) : ObjectWrapper(store) {

  override fun putString(key: String, value: String) {
    // The size is the string's length, so "abc" records 3; the scalar puts below pass -1.
    writeWithTrace(null, store, key, "String", value, value.length) {
      super.putString(key, value)
    }
  }

  override fun putInt(key: String, value: Int) {
    writeWithTrace(null, store, key, "Int", value, -1) {
      super.putInt(key, value)
    }
  }

  override fun putBoolean(key: String, value: Boolean) {
    writeWithTrace(null, store, key, "Boolean", value, -1) {
      super.putBoolean(key, value)
    }
  }

  override fun putDouble(key: String, value: Double) {
    writeWithTrace(null, store, key, "Double", value, -1) {
      super.putDouble(key, value)
    }
  }

  /**
   * The "Array" tag lets PrefsTracer report the returned array's length as the read size.
   */
  override fun getStringArray(key: String, default: Array<String>): Array<String> {
    return readWithTrace(null, store, key, "Array") {
      super.getStringArray(key, default)
    } as Array<String>
  }

  override fun putStringArray(key: String, values: Array<String>) {
    writeWithTrace(null, store, key, "Array", values, values.size) {
      super.putStringArray(key, values)
    }
  }

  override fun putLong(key: String, value: Long) {
    writeWithTrace(null, store, key, "Long", value, -1) {
      super.putLong(key, value)
    }
  }

  /**
   * The set's size is recorded, so a set of two strings records 2.
   */
  override fun putStringSet(key: String, values: Set<String>) {
    writeWithTrace(null, store, key, "StringSet", values, values.size) {
      super.putStringSet(key, values)
    }
  }

  /**
   * A null result from the traced read is replaced by the caller's default; getDouble, getInt and
   * getLong do the same.
   */
  override fun getBoolean(key: String, default: Boolean): Boolean {
    return readWithTrace(null, store, key, "Boolean") {
      super.getBoolean(key, default)
    } as Boolean? ?: default
  }

  override fun getAll(): MutableMap<String, *> {
    throw NullPointerException()
  }

  override fun remove(key: String) {
    throw NullPointerException()
  }

  override fun getDouble(key: String, default: Double): Double {
    return readWithTrace(null, store, key, "Double") {
      super.getDouble(key, default)
    } as Double? ?: default
  }

  override fun getInt(key: String, default: Int): Int {
    return readWithTrace(null, store, key, "Int") {
      super.getInt(key, default)
    } as Int? ?: default
  }

  override fun getLong(key: String, default: Long): Long {
    return readWithTrace(null, store, key, "Long") {
      super.getLong(key, default)
    } as Long? ?: default
  }

  /**
   * A null result is returned unchanged; nothing here falls back to default.
   */
  override fun getString(key: String, default: String?): String? {
    return readWithTrace(null, store, key, "String") {
      super.getString(key, default)
    } as String?
  }

  override fun getStringSet(key: String, default: MutableSet<String>?): MutableSet<String>? {
    return readWithTrace(null, store, key, "StringSet") {
      super.getStringSet(key, default)
    } as MutableSet<String>?
  }
}
